/*
 * Fetches one stored AugmentedSkuDetails by its sku string, running a lookup lambda through
 * _GifUtils.performBlocking on the held RoomDatabase.
 */
package com.ralvitec.chatwithai.data.billing.db.dao

import androidx.room.RoomDatabase

import coil.util._GifUtils

import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import com.ralvitec.chatwithai.data.local.dao.`VideoDao_Impl$1`

import kotlin.text.`StringsKt__IndentKt$$ExternalSyntheticLambda0`

class AugmentedSkuDetailsDao_Impl(
    val __db: RoomDatabase,
) {
    /**
     * Built once, when the DAO is constructed.
     */
    val __insertAdapterOfAugmentedSkuDetails = `VideoDao_Impl$1`(1)

    fun getById(sku: String): AugmentedSkuDetails? {
        // The cast passes null through unchanged; any other non-AugmentedSkuDetails result throws
        // ClassCastException.
        return _GifUtils.performBlocking(
            __db,
            true,
            false,
            `StringsKt__IndentKt$$ExternalSyntheticLambda0`(sku, 1)
        ) as AugmentedSkuDetails?
    }
}
