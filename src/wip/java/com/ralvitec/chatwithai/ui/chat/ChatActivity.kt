package com.ralvitec.chatwithai.ui.chat

import dagger.hilt.android.AndroidEntryPoint

// Temporary placeholder while ui/chat/ChatActivity.kt is not in the build (removed with it).
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity()
