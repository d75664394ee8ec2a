package com.ralvitec.chatwithai.ui.chat

import androidx.compose.runtime.MutableState
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.ralvitec.chatwithai.ui.dialog.ChangeModelDialog
import kotlin.jvm.internal.Ref

/**
 * When invoked, opens the model-change dialog for the current model. It first sets the shared flag
 * so the caller can tell the dialog was opened.
 */
class ChatActivityCallback(val state: Ref.BooleanRef, private val activity: ChatActivity,val model: MutableState<ChatModel>,val isFullModel: MutableState<Boolean?>
) :
    () -> Unit {
    override fun invoke() {
        state.element = true
        val changeModelDialog =
            ChangeModelDialog(2, model.value.key, isFullModel.value == true)
        changeModelDialog.changeModelCallback = ChatActivityModelCallback(activity, model)
        changeModelDialog.show(activity.supportFragmentManager, "ChangeModelDialog")
    }

}
