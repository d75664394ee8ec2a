/*
 * A mutable holder that groups a device id, message text, art-chat flag, model string and the
 * prior message history.
 */
package com.ralvitec.chatwithai.data.local

import com.ralvitec.chatwithai.ui.chat.Message

class LastMessageBeforeWatchAds(
    var deviceId: String,
    var message: String,
    var isArtChat: Boolean,
    var typeGPT: String,
    var history: List<Message>
)
