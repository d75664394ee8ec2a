/*
 * Handles two Compose callbacks for the chat screen, chosen by kind. With kind 0, each text change
 * is written into chatViewModel.chatInput. With any other kind, a non-pro ChatModel becomes the
 * selection in state. A pro model leaves the selection as it was and opens UpgradeV2Activity
 * tagged "from" = "chat_model_list".
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity

/**
 * With kind 0, value is input text and state is a flag; otherwise value is a ChatModel and state
 * holds the selection.
 */
internal class ChatTextAndModelHandler(
    private val activity: ChatActivity,
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                // Every change is stored, including an empty string after the text is cleared.
                activity.chatViewModel.chatInput.value = text
                if (state.value != true && text.length > 0) {
                    activity.chatViewModel
                }
            }
            else -> {
                val model = value as ChatModel
                // This uses the same premium gate as ChatSendHandler kind 1, but it never sends a
                // message.
                if (!model.isPro) {
                    state.value = model
                } else {
                    activity.isShowDialogPremium = false
                    val intent = Intent(activity, UpgradeV2Activity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("from", "chat_model_list")
                    activity.startActivity(intent)
                }
            }
        }
    }
}
