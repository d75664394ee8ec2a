package com.ralvitec.chatwithai.data.billing.model

/**
 * A product id with its store type ("subs" or "inapp").
 */
data class SkuBasic(
    val sku: String,
    val skuType: String,
    val isConsumable: Boolean
)
