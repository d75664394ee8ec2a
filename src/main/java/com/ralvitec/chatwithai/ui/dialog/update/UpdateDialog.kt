/*
 * Shows an update prompt driven by the app_update Remote Config string, which AppUtils.parseConfig
 * turns into an UpdateConfig. When parsing gives null, setUpViews returns before wiring the
 * buttons and config stays uninitialized, so onDismiss skips its check. With updateType "force",
 * cancelling calls finishAffinity on the given activity, and any dismissal exits the process.
 */
package com.ralvitec.chatwithai.ui.dialog.update

import android.app.Activity
import android.content.DialogInterface

import com.ralvitec.chatwithai.databinding.DialogUpdateBinding
import com.ralvitec.chatwithai.ui.dialog.BaseDialogFragment
import com.ralvitec.chatwithai.utils.AppUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class UpdateDialog constructor(
    var activity: Activity
) : BaseDialogFragment<DialogUpdateBinding>() {

    private lateinit var config: UpdateConfig

    override fun onDismiss(dialog: DialogInterface) {
        // Guards against the early return in setUpViews, where config is never assigned; reading
        // it then would throw.
        if (::config.isInitialized) {
            if (config.updateType == "force") {
                System.exit(-1)
            }
        }
        super.onDismiss(dialog)
    }

    override fun setUpViews() {
        super.setUpViews()
        val updateConfig = FirebaseRemoteConfig.getInstance().getString("app_update")
        val config = AppUtils.parseConfig(updateConfig) ?: return
        this.config = config

        binding.updateCancel.setOnClickListener {
            context?.apply {
                if (config.updateType == "force") {
                    activity.finishAffinity()
                } else {
                    dismiss()
                }
            }
            dismiss()
        }

        binding.updateOk.setOnClickListener {
            context?.apply { AppUtils.updateApp(this) }
        }
    }

    override fun getViewBinding(): DialogUpdateBinding = DialogUpdateBinding.inflate(layoutInflater)
}
