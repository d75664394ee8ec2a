/*
 * Builds a plain AlertDialog inside a DialogFragment. onDismiss, not the button listeners, is the
 * single place where onFinish runs.
 */
package com.ralvitec.chatwithai.ui.dialog.rate_us

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.utils.AppUtils

/**
 * Asks the user to rate the app: "Rate" opens the store listing, "Later" just closes. onFinish runs
 * once the dialog is gone, whichever way it was closed.
 */
class RatingUsDialog(private val onFinish: () -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_us_title)
            .setMessage(R.string.rate_us_message)
            .setPositiveButton(R.string.rate_us_rate) { _, _ -> AppUtils.rateApp(requireContext()) }
            .setNegativeButton(R.string.rate_us_later, null)
            .create()

    /**
     * AlertDialog buttons dismiss the dialog after their listener runs, so this covers both
     * buttons, Back and an outside tap. super runs first, then onFinish.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFinish()
    }
}
