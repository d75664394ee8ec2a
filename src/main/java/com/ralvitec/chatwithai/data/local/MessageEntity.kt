package com.ralvitec.chatwithai.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One chat message of a group. A RECEIVED answer is stored empty with hasResponse false and filled
 * while the backend streams it.
 */
@Entity(tableName = "Message")
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val groupId: Int,
    val text: String,
    val lastUpdatedAt: Long,
    val messageType: MessageType,
    val imageUrl: String? = null,
    val hasResponse: Boolean = true,
    val modelChat: String
)
