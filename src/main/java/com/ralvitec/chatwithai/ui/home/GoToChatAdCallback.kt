/*
 * Connects the end of an interstitial ad to opening the chat. Whether the ad closes, fails to show
 * or fails to load, it opens the chat with the two stored sample messages and no typed message.
 * Paid events only report revenue to analytics.
 */
package com.ralvitec.chatwithai.ui.home

import com.fenvano.ads.base.AdCallback
import com.ralvitec.chatwithai.utils.AnalyticsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

/**
 * The function type takes non-null Boolean and String parameters, yet a lambda with all-nullable
 * parameters, like HomeFragment's goToChatScreen, still fits because Kotlin function types are
 * contravariant in their parameters.
 */
class GoToChatAdCallback(
    private val goToChatScreen: (String?, Boolean, String, String, Int?) -> Unit,
    private val sampleMsg: String,
    private val sampleMsg2: String
) : AdCallback() {
    override fun adClosed(adUnitId: String) {
        super.adClosed(adUnitId)
        goToChatScreen.invoke(null, false, sampleMsg, sampleMsg2, null)
    }

    override fun adFailToShow(adUnitId: String, error: AdError) {
        super.adFailToShow(adUnitId, error)
        goToChatScreen.invoke(null, false, sampleMsg, sampleMsg2, null)
    }

    override fun adFailed(adUnitId: String, error: AdError) {
        super.adFailed(adUnitId, error)
        goToChatScreen.invoke(null, false, sampleMsg, sampleMsg2, null)
    }

    override fun adPaid(value: AdValue, info: ResponseInfo) {
        super.adPaid(value, info)
        AnalyticsManager.onAdPaid(
            "HomeGoChatInterAll",
            "ca-app-pub-0000000000000000/0000000000",
            value,
            info
        )
    }
}
