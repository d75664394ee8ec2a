/*
 * Keeps a history of videos keyed by filePath, newest first by lastUpdatedAt. Saving the same path
 * again replaces the row.
 */
package com.ralvitec.chatwithai.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ralvitec.chatwithai.data.local.VideoEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface VideoDao {

    @Query("SELECT * FROM VideoEntity ORDER BY lastUpdatedAt DESC")
    fun getHistoryVideos(): Flow<List<VideoEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHistory(videoEntity: VideoEntity)

    /**
     * Title edits and removal match the exact path; a path not in the table changes nothing.
     */
    @Query("Update VideoEntity SET title =:newTitle WHERE filePath =:videoPath")
    suspend fun updateTitle(newTitle: String, videoPath: String)

    @Query("DELETE FROM VideoEntity WHERE filePath =:videoPath")
    suspend fun remove(videoPath: String)
}
