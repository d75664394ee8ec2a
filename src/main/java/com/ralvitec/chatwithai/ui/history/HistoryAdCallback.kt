/*
 * Ends the history screen once an ad flow is over: a failure to load, a failure to show, or
 * closing the ad each call finish on the held HistoryActivity.
 */
package com.ralvitec.chatwithai.ui.history

import com.fenvano.ads.base.AdCallback
import com.google.android.gms.ads.AdError

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class HistoryAdCallback(
    private val activity: HistoryActivity
) : AdCallback() {
    override fun adFailToShow(adUnitId: String, error: AdError?) {
        super.adFailToShow(adUnitId, error)
        activity.finish()
    }

    override fun adFailed(adUnitId: String, error: AdError) {
        super.adFailed(adUnitId, error)
        activity.finish()
    }

    override fun adClosed(adUnitId: String) {
        activity.finish()
    }
}
