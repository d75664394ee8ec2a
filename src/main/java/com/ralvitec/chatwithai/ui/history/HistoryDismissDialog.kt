/*
 * Dialog button handler that only dismisses the dialog it receives.
 */
package com.ralvitec.chatwithai.ui.history

import android.content.DialogInterface

class HistoryDismissDialog : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
