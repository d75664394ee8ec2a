/*
 * Room entity holding one billing product's details, keyed by productId; price is stored both as
 * text and as micros with currency code.
 */
package com.ralvitec.chatwithai.data.billing.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AugmentedSkuDetails(
    @PrimaryKey val productId: String,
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
