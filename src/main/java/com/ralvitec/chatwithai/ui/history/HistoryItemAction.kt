/*
 * Row actions for the history list. HistoryItemAction opens ChatActivity for the tapped entry as a
 * new task, passing the device's Android ID, the entry's groupId and chatEnabled set to false as
 * extras. HistoryDeleteAction shows a confirmation dialog and passes it a lambda that calls
 * deleteMessage, together with HistoryDismissDialog. Nothing is deleted until the dialog's button
 * handler runs.
 */
package com.ralvitec.chatwithai.ui.history

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.ui.chat.ChatActivity
import com.ralvitec.chatwithai.utils.showAlertDialog

class HistoryItemAction(
    private val activity: HistoryActivity,
    private val messageEntity: MessageEntity
) : () -> Unit {
    @SuppressLint("HardwareIds")
    override fun invoke() {
        with(activity) {

            startActivity(android.content.Intent(this, ChatActivity::class.java).apply {
                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)

                // Read fresh from the secure settings on every tap rather than stored.
                putExtra(
                    "deviceId",
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                )
                putExtra("groupId", messageEntity.groupId)
                putExtra("chatEnabled", false)
            })
        }
    }
}

// Asks for confirmation before deleting a history entry
class HistoryDeleteAction(
    private val activity: HistoryActivity,
    private val messageEntity: MessageEntity
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            showAlertDialog(
                getString(R.string.delete_dialog_title),
                getString(R.string.delete_dialog_msg),
                getString(R.string.delete_btn_label),
                getString(R.string.cancel_btn_label),
                { _: DialogInterface, _: Int -> viewModel.deleteMessage(messageEntity) },
                HistoryDismissDialog()
            )
        }
    }
}
