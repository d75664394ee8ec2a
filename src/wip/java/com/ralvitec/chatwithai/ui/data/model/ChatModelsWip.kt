package com.ralvitec.chatwithai.ui.data.model

import com.ralvitec.chatwithai.R

// Temporary placeholder until the chat's model list is merged (removed with it).
fun getChatModel(key: String): ChatModel = ChatModel(key, key, R.string.app_name, R.drawable.logo, false)
