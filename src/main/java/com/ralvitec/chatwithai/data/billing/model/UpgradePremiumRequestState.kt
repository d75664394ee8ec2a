/*
 * BillingRepository moves billingState from Init to Loading, then to Success with a product id,
 * Error with a message, or back to Init.
 */
package com.ralvitec.chatwithai.data.billing.model

/**
 * Progress of a purchase started from an upgrade screen.
 */
sealed class UpgradePremiumRequestState {
    object Init : UpgradePremiumRequestState()

    object Loading : UpgradePremiumRequestState()

    data class Success(val productId: String) : UpgradePremiumRequestState()

    data class Error(val message: String?) : UpgradePremiumRequestState()
}
