package com.ralvitec.chatwithai.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ralvitec.chatwithai.data.local.RemainingMessage

import kotlinx.coroutines.flow.Flow

@Dao
interface RemainingMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addConfig(remainingMessage: RemainingMessage)

    /**
     * Counts rows, not the remaining messages themselves.
     */
    @Query("SELECT count(id) FROM RemainingMessage")
    suspend fun getRemainingMessageConfig(): Int

    /**
     * Expects a single row with id > 0. If there are several, only the first one's count is
     * emitted; null while there is none.
     */
    @Query("SELECT remainingCount FROM RemainingMessage WHERE id > 0")
    fun getRemainingMessages(): Flow<Int?>

    @Query("UPDATE RemainingMessage SET remainingCount =:remainingCount WHERE id > 0")
    suspend fun updateRemainingMessagesCount(remainingCount: Int)

    /**
     * Adds extra to the stored count; a negative extra lowers it.
     */
    @Query("UPDATE RemainingMessage SET remainingCount = remainingCount + :extra WHERE id > 0")
    suspend fun increaseRemainingMessageCount(extra: Int)
}
