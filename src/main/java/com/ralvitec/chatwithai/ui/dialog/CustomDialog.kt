/*
 * Shows a cancelable dialog with a title and detail, and reports how it closed through two
 * optional callbacks. setContent only stores the strings, and setUpViews copies them into the
 * views, so setContent must come first. Each button sets successGoToPlay before dismissing, so
 * onDismiss stays silent and the button runs its own callback once.
 */
package com.ralvitec.chatwithai.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import com.ralvitec.chatwithai.databinding.DialogCustomBinding

class CustomDialog(
    var dismissCallback: (() -> Unit)? = null,
    var successCallback: (() -> Unit)? = null
) : BaseDialogFragment<DialogCustomBinding>() {

    /**
     * Empty until setContent runs; read only in setUpViews.
     */
    private var title = ""
    private var detail = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setCancelable(true)
        return dialog
    }

    private var successGoToPlay = false

    /**
     * Runs on every dismissal, including back press or outside tap, so dismissCallback fires
     * unless successGoToPlay is true: a button that closes the dialog runs its own callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!successGoToPlay) {
            dismissCallback?.invoke()
        }
        super.onDismiss(dialog)
    }

    fun setContent(title: String, detail: String) {
        this.title = title
        this.detail = detail
    }


    override fun setUpViews() {
        super.setUpViews()
        binding.btnOk.setOnClickListener {
            successGoToPlay = true
            dismiss()
            // Runs after dismiss(), so onDismiss has already run with successGoToPlay true and
            // skipped dismissCallback.
            successCallback?.invoke()
        }

        binding.btnCancel.setOnClickListener {
            successGoToPlay = true
            dismiss()
            dismissCallback?.invoke()
        }

        binding.tvTitle.text = title
        binding.tvDetail.text = detail
    }

    override fun getViewBinding(): DialogCustomBinding =
        DialogCustomBinding.inflate(layoutInflater)
}
