/*
 * Reads, inserts and deletes chat-group rows by id. addMessageGroup returns the row id SQLite
 * assigns, and Message rows carry that value as their groupId. Inserting with an id that already
 * exists replaces that row.
 */
package com.ralvitec.chatwithai.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ralvitec.chatwithai.data.local.GroupMessage

@Dao
interface GroupMessageDao {
    @Query("SELECT * FROM GroupMessage WHERE id =:id")
    suspend fun getMessageGroupById(id: Int): GroupMessage

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMessageGroup(groupMessage: GroupMessage): Long

    @Query("DELETE FROM GroupMessage WHERE id =:id")
    suspend fun deleteGroupMessage(id: Int)
}
