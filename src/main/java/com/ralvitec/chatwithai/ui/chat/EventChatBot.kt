/*
 * Sealed, so a when over these events can cover every case without an else branch. The objects are
 * single instances with no payload. Each data class carries one string and equals any other
 * instance of its type that holds the same string.
 */
package com.ralvitec.chatwithai.ui.chat

/** One-off events the chat screen acts on; msgId carries the message's text. */
sealed class EventChatBot {
    object EventShowIapBanner : EventChatBot()

    object EventShowUpgrade : EventChatBot()

    data class EventCopyText(val msgId: String) : EventChatBot()

    data class EventImageShouldBeDownload(val url: String) : EventChatBot()

    data class EventSpeakResult(val msgId: String) : EventChatBot()

    object EventShowRating : EventChatBot()

    object EventShowWarningPermissionAudio : EventChatBot()

    object EventShowWarningPermissionCamera : EventChatBot()
}
