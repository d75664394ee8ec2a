/*
 * Shows a centered, cancelable dialog where the user picks one of three fixed feedback labels and
 * submits it. Each option button stores its label in issue and then calls reloadView to redraw the
 * selection state. Submit dismisses the dialog and then passes the chosen label to submitAllow.
 */
package com.ralvitec.chatwithai.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.databinding.DialogReportBinding

class ReportDialog() : BaseDialogFragment<DialogReportBinding>() {
    var submitAllow: ((String) -> Unit)? = null

    /**
     * An empty string means no option is picked. The labels are compared as literal strings, so
     * the listeners and reloadView must use identical text.
     */
    var issue = ""
    override fun getViewBinding(): DialogReportBinding {
        return DialogReportBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setCancelable(true)
        dialog.window!!.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Clears all three indicators first and then marks only the current choice. For example,
     * picking "Unsuitable content" after "It's well done" unselects imgWell and selects
     * imgUnsuitableContent. A label that matches none of the branches leaves every indicator
     * unselected.
     */
    fun reloadView() {
        binding.imgWell.setImageResource(R.drawable.ic_unselect_report)
        binding.imgResultIsInaccurate.setImageResource(R.drawable.ic_unselect_report)
        binding.imgUnsuitableContent.setImageResource(R.drawable.ic_unselect_report)
        if (issue == "") {
            // The submit button keeps its disabled look until some option has been chosen.
            binding.btnSubmit.setBackgroundResource(R.drawable.background_generate_disable)
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.background_generate)
        }
        if (issue == "It's well done") {
            binding.imgWell.setImageResource(R.drawable.ic_select_report)
        } else if (issue == "Unsuitable content") {
            binding.imgUnsuitableContent.setImageResource(R.drawable.ic_select_report)
        } else if (issue == "The result is inaccurate") {
            binding.imgResultIsInaccurate.setImageResource(R.drawable.ic_select_report)
        }
    }

    override fun setUpViews() {
        binding.btnWell.setOnClickListener {
            issue = "It's well done"
            reloadView()

        }
        binding.btnUnsuitableContent.setOnClickListener {
            issue = "Unsuitable content"
            reloadView()

        }
        binding.btnResultIsInaccurate.setOnClickListener {
            issue = "The result is inaccurate"
            reloadView()

        }
        binding.btnSubmit.setOnClickListener {
            // The disabled background is only visual. This check is what actually blocks
            // submission when no label is picked or no callback is set.
            if (issue != "" && submitAllow != null) {
                // issue still holds the label after dismiss, so the callback receives the user's
                // choice.
                dismiss()
                submitAllow!!(issue)
            }
        }
    }

}
