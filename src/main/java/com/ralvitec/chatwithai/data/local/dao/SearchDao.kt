/*
 * Stores search words: the Flow emits the five newest by createdAt, saving a word already present
 * replaces its row, and clearSearch empties the table.
 */
package com.ralvitec.chatwithai.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ralvitec.chatwithai.data.local.SearchHistory

import kotlinx.coroutines.flow.Flow

@Dao
interface SearchDao {
    @Query("SELECT * FROM SearchHistory ORDER BY createdAt DESC LIMIT 5 ")
    fun getRecentSearch(): Flow<List<SearchHistory>>

    /**
     * This is not a suspend function, so it runs on the caller's thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSearch(searchHistory: SearchHistory)

    @Query("DELETE FROM SearchHistory")
    suspend fun clearSearch()
}
