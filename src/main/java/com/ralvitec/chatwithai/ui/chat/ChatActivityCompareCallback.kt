/*
 * Turns a compare request, given as message text and a model key, into a
 * ChangeModelToCompareDialog shown on the activity's fragment manager. The Compose state objects
 * are passed by reference to a ChatActivityCompareDialogCallback, so the dialog callback works on
 * the same states the screen holds.
 */
package com.ralvitec.chatwithai.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.ralvitec.chatwithai.ui.dialog.ChangeModelToCompareDialog

/**
 * Implements the (String, String) -> Unit function type, so an instance can be passed wherever
 * such a lambda is expected.
 */
class ChatActivityCompareCallback(
                                  private val activity: ChatActivity,
                                  private val model: MutableState<Boolean?>,
                                  private val premium : Boolean,
                                  private val isCompare : MutableState<Boolean>,
                                  private val compareModel : State<ChatModel?>,
                                  private val provider: MutableState<AdmobView?>
) :
    (String, String) -> Unit {
    override fun invoke(messageText: String, modelKey: String) {
        // isPurchased is true only when the state holds true; null and false both give false. The
        // message text becomes the callback's prompt, while the model key goes to the dialog's
        // noneAvailable argument.
        ChangeModelToCompareDialog(
            isPurchased = model.value == true,
            chatActivityCompareDialogCallback = ChatActivityCompareDialogCallback(
                premium = premium,
                prompt = messageText,
                currentActivity =  activity,
                isCompare = isCompare,
                compareModel = compareModel,
                model = model,
                provider = provider
            ),
            noneAvailable = modelKey
        )
            .show(activity.supportFragmentManager, "ChangeModelToCompareDialog")
    }
}
