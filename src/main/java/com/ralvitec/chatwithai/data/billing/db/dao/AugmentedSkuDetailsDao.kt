/*
 * Room data access for cached store product details. It offers LiveData and Flow streams of every
 * row or of rows filtered by type ('subs' or 'inapp'), a blocking lookup and delete by productId,
 * and inserts of single rows or lists.
 */
package com.ralvitec.chatwithai.data.billing.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import kotlinx.coroutines.flow.Flow

@Dao
interface AugmentedSkuDetailsDao {
    @Query("SELECT * FROM AugmentedSkuDetails")
    fun getAllSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    @get:Query("SELECT * FROM AugmentedSkuDetails")
    val allSkuDetailsFlow: Flow<List<AugmentedSkuDetails>>

    /**
     * Returns null when no row has this productId. It is neither suspending nor observable, so
     * Room refuses to run it on the main thread unless main-thread queries are enabled.
     */
    @Query("SELECT * FROM AugmentedSkuDetails " + "WHERE productId = :sku")
    fun getById(sku: String): AugmentedSkuDetails?

    @Query("SELECT * FROM AugmentedSkuDetails " + "WHERE type = 'subs'")
    fun getSubscriptionSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    @Query("SELECT * FROM AugmentedSkuDetails " + "WHERE type = 'inapp'")
    fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    @Query("DELETE FROM AugmentedSkuDetails WHERE productId =:sku")
    fun deleteById(sku: String)

    /**
     * REPLACE deletes any row that clashes on a key and stores the new one, so re-saved details
     * overwrite older rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(skuDetails: AugmentedSkuDetails)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(skuDetailsList: List<AugmentedSkuDetails>)
}
