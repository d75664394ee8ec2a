/*
 * Exposes billing state from two DAOs as flows. isPremium maps the current entitlement list to
 * whether it is non-empty, and allSkuDetailsFlow passes the DAO's product details through
 * unchanged.
 */
package com.ralvitec.chatwithai.data.repositories

import com.ralvitec.chatwithai.data.billing.db.dao.AugmentedSkuDetailsDao
import com.ralvitec.chatwithai.data.billing.db.dao.EntitlementDao
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionRepository @Inject constructor(
    private val augmentedSkuDetailsDao: AugmentedSkuDetailsDao,
    private val entitlementDao: EntitlementDao,
) {
    /**
     * True while purchase_db holds an entitlement.
     */
    val isPremium: Flow<Boolean> = entitlementDao.getCurrentEntitlementLiveData().map { it.isNotEmpty() }

    /** The products on sale, as the store last described them. */
    val allSkuDetailsFlow: Flow<List<AugmentedSkuDetails>> = augmentedSkuDetailsDao.allSkuDetailsFlow
}
