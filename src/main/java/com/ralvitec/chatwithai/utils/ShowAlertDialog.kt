/*
 * Builds and shows a two-button AlertDialog in one call. Each Kotlin lambda is wrapped as a
 * DialogInterface.OnClickListener, and tapping either button runs its listener and dismisses the
 * dialog. The dialog itself is not returned.
 */
package com.ralvitec.chatwithai.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A title, a message and two buttons; each button runs its listener. */
fun Context.showAlertDialog(
    title: String,
    message: String,
    positiveLabel: String,
    negativeLabel: String,
    onPositive: (DialogInterface, Int) -> Unit,
    onNegative: (DialogInterface, Int) -> Unit,
) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveLabel, DialogInterface.OnClickListener(onPositive))
        .setNegativeButton(negativeLabel, DialogInterface.OnClickListener(onNegative))
        .show()
}
