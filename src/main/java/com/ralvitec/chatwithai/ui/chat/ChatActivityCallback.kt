/*
 * Dispatches chat screen actions through one class that serves as both a one-argument and a
 * no-argument function. The one-argument form branches on kind. A reward resumes a saved message,
 * a string fills the input or is shared, an Int asks for deletion, and a Message opens its image
 * or stops generation. Any other kind saves an image URL. The no-argument form opens the
 * model-change dialog and needs the fields that only the secondary constructor fills.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.data.model.ChatModel
import com.ralvitec.chatwithai.ui.dialog.ChangeModelDialog
import com.ralvitec.chatwithai.ui.fullscreenimage.ImageActivity
import com.ralvitec.chatwithai.ui.video.VideoPlayerTabCallback
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda1`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Chat screen callbacks; [kind] selects which action runs. The model-change form (second
 * constructor) is invoked without an argument.
 */
class ChatActivityCallback(
    private val activity: ChatActivity,
    private val kind: Int,
) : (Any?) -> Unit, () -> Unit {
    /**
     * These stay null under the primary constructor, so calling invoke() on such an instance
     * throws at the !! dereferences.
     */
    var state: Ref.BooleanRef? = null
    var model: MutableState<ChatModel>? = null
    var isFullModel: MutableState<Boolean?>? = null

    constructor(state: Ref.BooleanRef, activity: ChatActivity, model: MutableState<ChatModel>, isFullModel: MutableState<Boolean?>
    ) : this(activity, -1) {
        this.state = state
        this.model = model
        this.isFullModel = isFullModel
    }

    override fun invoke() {
        state!!.element = true
        val changeModelDialog =
            ChangeModelDialog(2, model!!.value.key, isFullModel!!.value == true)
        // The dialog's result goes to a ChatActivityModelCallback that holds the same model state
        // the dialog was opened with.
        changeModelDialog.changeModelCallback = ChatActivityModelCallback(activity, model!!)
        changeModelDialog.show(activity.supportFragmentManager, "ChangeModelDialog")
    }

    /**
     * The type of value depends on kind, and an argument of the wrong type throws ClassCastException
     * at the cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val reward = value as RewardItem
                // The number of messages granted per reward is read from preferences under
                // reward_oom_chat and defaults to 2 when the key is absent.
                val increaseCount = AppPreferences.preferences.getInt("reward_oom_chat", 2)
                val vmRef = activity.chatViewModel
                // The increase is launched on the IO dispatcher and not awaited, so it may still
                // be running when the resend below starts.
                vmRef.viewModelScope.launch(Dispatchers.IO) {
                    vmRef.increaseRemainingMessage(increaseCount)
                }
                val savedMsg = vmRef.lastMessageBeforeWatchAds
                // Only a saved message with non-empty text is resent, under the fixed model name
                // gpt-4omini, and then the input is cleared. The saved message is dropped in every
                // case, so a later reward cannot resend it.
                if (savedMsg != null && savedMsg.text.isNotEmpty()) {
                    vmRef.sendMessage(activity, savedMsg.messages, savedMsg.text, "gpt-4omini")
                    vmRef.chatInput.value = ""
                }
                vmRef.lastMessageBeforeWatchAds = null
            }
            1 -> {
                val suggestion = value as String
                activity.chatViewModel.chatInput.value = suggestion
            }
            2 -> {
                val imageDesc = value as String
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                shareIntent.putExtra(Intent.EXTRA_TEXT, imageDesc)
                activity.startActivity(Intent.createChooser(shareIntent, "Share Using"))
            }
            3 -> {
                val msgId = value as Int
                // Asks for confirmation first; the message id is handed to the confirm action,
                // VideoPlayerTabCallback.
                showAlertDialog(
                    activity,
                    activity.getString(R.string.delete_dialog_title),
                    activity.getString(R.string.delete_dialog_msg),
                    activity.getString(R.string.delete_btn_label),
                    activity.getString(R.string.cancel_btn_label),
                    VideoPlayerTabCallback(activity, msgId),
                    `CombinedContext$$ExternalSyntheticLambda1`(0.toByte(), 1),
                )
            }
            4 -> {
                val message = value as Message
                val intent = Intent(activity, ImageActivity::class.java)
                intent.putExtra("imageURL", message.imageUrl)
                intent.putExtra("imageDescription", message.text)
                activity.startActivity(intent)
            }
            5 -> {
                val message = value as Message
                val vmRef = activity.chatViewModel
                val messageId = message.id
                val existingJob = vmRef.streamMsgJob
                // Any running stream job is cancelled first, and then the state is marked stopped
                // for this message id. With no job, only the state changes.
                if (existingJob != null) {
                    existingJob.cancel(null)
                }
                vmRef.requestAnswerState.value = RequestAnswerState.StoppedGenerateAnswer(messageId)
            }
            else -> {
                // Any kind outside 0–5 treats value as an image URL. The URL is stored on the
                // activity before saving starts on the IO dispatcher.
                val imageUrl = value as String
                activity.imageDownloadURL = imageUrl
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.saveImageFromUrl(activity, imageUrl)
                }
            }
        }
    }
}
