/*
 * This dialog action always clears the activity's isShowDialogPremium flag. When showUpgrade is
 * true, it also opens UpgradeV2Activity as a new task tagged with the source "oom_chat_popup",
 * started through the dialog rather than the activity.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.Intent
import com.ralvitec.chatwithai.ui.dialog.OutOfChatDialog
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity

class OutOfChatDialogAction(
    private val activity: ChatActivity,
    private val showUpgrade: Boolean,
    private val dialog: OutOfChatDialog,
) : () -> Unit {
    override fun invoke() {
        activity.isShowDialogPremium = false
        if (showUpgrade) {
            val intent = Intent(activity, UpgradeV2Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("from", "oom_chat_popup")
            dialog.startActivity(intent)
        }
    }
}
