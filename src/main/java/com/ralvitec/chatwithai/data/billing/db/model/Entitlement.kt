/*
 * Room entity recording one owned sku, keyed by sku, with its purchase token and nullable
 * duration.
 */
package com.ralvitec.chatwithai.data.billing.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Entitlement(
    @PrimaryKey val sku: String,
    val skuType: String,
    val purchaseToken: String,
    val duration: Long?,
    val isLifetimeProduct: Boolean,
)
