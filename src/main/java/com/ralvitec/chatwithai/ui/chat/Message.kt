package com.ralvitec.chatwithai.ui.chat

import com.ralvitec.chatwithai.data.local.MessageType

/**
 * Generated equality and copy cover every field, including lastUpdatedAt and modelChat.
 */
data class Message(
    val id: Int,
    val text: String,
    val imageUrl: String?,
    val lastUpdatedAt: Long,
    val messageType: MessageType,
    val shouldShowContinue : Boolean,  // Flag to determine if Continue text openDialog should be shown
    val modelChat : String
)
