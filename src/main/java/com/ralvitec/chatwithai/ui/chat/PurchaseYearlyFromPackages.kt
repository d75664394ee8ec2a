/*
 * Starts billing for the first package whose id is ralvitec.yearly, after selecting it; with no
 * such package, nothing happens.
 */
package com.ralvitec.chatwithai.ui.chat

import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails

suspend fun purchaseYearlyFromPackages(activity: ChatActivity, skus: List<AugmentedSkuDetails>) {
    skus.filter { it.productId == "ralvitec.yearly" }.firstOrNull()
        ?.let {
            activity.iapViewModel.updateSelectedPackageId(it.productId)
            activity.iapViewModel.launchBilling(activity, it.productId)
        }
}
