/*
 * Handles ad events on the chat screen according to kind. With kind 0, a closed ad or an ad that
 * fails to show finishes the activity. With any other kind, a failure to show clears the view
 * model's saved message, as does adFailed with kind 1, while a closed ad does nothing.
 */
package com.ralvitec.chatwithai.ui.chat

import com.fenvano.ads.base.AdCallback
import com.google.android.gms.ads.AdError

/** Ad callback; [kind] 0 finishes the screen, other values clear the pending message. */
class BackPressedAdCallback(
    private val activity: ChatActivity,
    private val kind: Int,
) : AdCallback() {
    override fun adClosed(adUnitId: String) {
        when (kind) {
            0 -> activity.finish()
            else -> Unit
        }
    }

    override fun adFailToShow(adUnitId: String, error: AdError?) {
        when (kind) {
            0 -> {
                super.adFailToShow(adUnitId, error)
                activity.finish()
            }
            else -> {
                super.adFailToShow(adUnitId, error)
                activity.chatViewModel.lastMessageBeforeWatchAds = null
            }
        }
    }

    override fun adFailed(adUnitId: String, error: AdError) {
        super.adFailed(adUnitId, error)
        when (kind) {
            1 -> activity.chatViewModel.lastMessageBeforeWatchAds = null
            else -> Unit
        }
    }
}
