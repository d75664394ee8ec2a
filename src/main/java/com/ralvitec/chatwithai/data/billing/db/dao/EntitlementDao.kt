/*
 * Room data access for stored entitlement rows, with a Flow of all rows, a single-row read,
 * insert, delete and prune. deleteAndInsert replaces the whole table with one row atomically.
 */
package com.ralvitec.chatwithai.data.billing.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ralvitec.chatwithai.data.billing.db.model.Entitlement
import kotlinx.coroutines.flow.Flow

@Dao
interface EntitlementDao {
    @Query("SELECT * FROM Entitlement")
    fun getCurrentEntitlementLiveData(): Flow<List<Entitlement>>

    /**
     * Without ORDER BY, which row comes back is unspecified when several exist.
     */
    @Query("SELECT * FROM Entitlement limit 1")
    fun getCurrentEntitlement(): Entitlement?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entitlement: Entitlement)

    @Query("DELETE FROM Entitlement")
    fun deleteCurrentEntitlement()

    /**
     * Removes rows whose sku is absent from the list. With an empty list every row is removed.
     */
    @Query("DELETE FROM Entitlement WHERE sku not in (:sellsSku)")
    fun deleteUnSellEntitlement(sellsSku: List<String>)

    /**
     * If the insert fails, the transaction rolls back the delete too.
     */
    @Transaction
    fun deleteAndInsert(entitlement: Entitlement){
        deleteCurrentEntitlement()
        insert(entitlement)
    }
}
