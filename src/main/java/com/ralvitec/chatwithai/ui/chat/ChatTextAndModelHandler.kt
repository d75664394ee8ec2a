package com.ralvitec.chatwithai.ui.chat

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity

/**
 * With classId 0, p1 is input text and state is a flag; otherwise p1 is a ChatModel and state
 * holds the selection.
 */
internal class ChatTextAndModelHandler(
    private val activity: ChatActivity,
    private val state: MutableState<Any?>,
    private val classId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val text = p1 as String
                // The input is always copied to the view model, including empty text.
                activity.chatViewModel.chatInput.value = text
                if (state.value != true && text.length > 0) {
                    activity.chatViewModel
                }
            }
            else -> {
                val pair = p1 as ChatModel
                // A pro model leaves the current selection unchanged.
                if (!pair.isPro) {
                    state.value = pair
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
