/*
 * Declares the chat screen's state types: one immutable UI snapshot that ChatViewModel replaces
 * through copy, the quota and streaming states, and suggested prompts.
 */
package com.ralvitec.chatwithai.ui.chat

/** What the chat screen shows besides the conversation itself. */
data class ChatComposeUIState(
    val isToolbarVisible: Boolean = true,
    val isDarkMode: Boolean = false,
    val isUserPremium: Boolean = false,
    val messageQuota: Int = 0,
    val messageQuotaState: MessageQuotaState = MessageQuotaState.HasMessageQuotaRemain,
    val isLoading: Boolean = false,
    val isChatEnabled: Boolean = true,
    val isChartArt: Boolean = false,
)

/**
 * OutOfMessageQuota is set when a free user's send finds no messages left.
 */
enum class MessageQuotaState { HasMessageQuotaRemain, OutOfMessageQuota }

sealed class RequestAnswerState {
    object Initialized : RequestAnswerState()

    object SteamingAnswer : RequestAnswerState()
}

/** A suggested prompt: [desContent] is sent, [keywordFeature] names it in analytics. */
data class QuickPrompt(val keywordFeature: String, val desContent: String)
