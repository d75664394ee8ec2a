package com.ralvitec.chatwithai.data.billing.db.model

/**
 * duration may be null. isLifetimeProduct is stored on its own, not derived from duration.
 */
data class Entitlement(
    val sku: String,
    val skuType: String,
    val purchaseToken: String,
    val duration: Long?,
    val isLifetimeProduct: Boolean,
)
