/*
 * Holds the paywall's selection and forwards its actions to billing. Plans come straight from the
 * subscription repository's flow, and billing results come from the billing repository's shared
 * state, which is reset when this view model is created. Only the selected id is owned here, so it
 * lives as long as the view model and survives rotation while the screen stays open.
 */
package com.ralvitec.chatwithai.ui.upgrade

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.billing.BillingRepository
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import com.ralvitec.chatwithai.data.billing.model.UpgradePremiumRequestState
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class UpgradeViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val billingRepository: BillingRepository,
) : ViewModel() {
    /** The plans as the store last described them (none until the store has answered once). */
    val packages: Flow<List<AugmentedSkuDetails>> = subscriptionRepository.allSkuDetailsFlow

    /**
     * A read-only view of the repository's state; nothing here writes it except the reset in init.
     */
    val billingState: StateFlow<UpgradePremiumRequestState> = billingRepository.billingState.asStateFlow()

    /**
     * Starts null. Only updateSelectedPackageId sets it, and it takes any id, so keeping it to
     * known products is up to the caller.
     */
    private val _selectedPackageId = MutableStateFlow<String?>(null)
    val selectedPackageId: StateFlow<String?> = _selectedPackageId.asStateFlow()

    init {
        // A new screen starts without the result of a purchase made from an earlier one.
        billingRepository.billingState.value = UpgradePremiumRequestState.Init
    }

    fun updateSelectedPackageId(productId: String) {
        _selectedPackageId.value = productId
    }

    fun launchBilling(activity: Activity, productId: String) {
        billingRepository.launchBillingFlow(activity, productId)
    }

    fun restorePurchases() {
        billingRepository.queryPurchases()
    }
}
