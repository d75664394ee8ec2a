package com.ralvitec.chatwithai.data.billing.db.model

/**
 * priceAmountMicros is the price in millionths of the currency unit, e.g. 4990000 for 4.99.
 */
data class AugmentedSkuDetails(
    val productId: String,
    val type: String,
    val price: String,
    val title: String,
    val description: String?,
    val offerToken: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String,
    val freeTrialOfferToken: String?,
    val freeTrialPeriod: String?,
)
