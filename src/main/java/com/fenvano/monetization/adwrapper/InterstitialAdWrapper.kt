/*
 * Puts interstitial ad loading and showing behind the inherited enabled switch, and forwards to
 * the interstitial unit only while it is enabled. When disabled, a load returns false without
 * calling the unit. A show when disabled calls only onNextAction, so the caller's flow continues
 * with no ad.
 */
package com.fenvano.monetization.adwrapper

import android.app.Activity
import android.content.Context
import android.util.Log
import com.fenvano.monetization.adunit.InterstitialAdUnit
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdWrapper(
    adUnit: InterstitialAdUnit,
    val name: String,
) : AdWrapper<InterstitialAd, InterstitialAdUnit>(adUnit) {
    /**
     * By default the timeout is 30000 with no retries; both values go to the unit unchanged.
     */
    suspend fun loadAd(
        context: Context,
        timeout: Long = 30000L,
        retries: Int = 0,
    ): Boolean {
        if (!enabled) {
            Log.i(TAG, "loadAd: $name is disabled")
            return false
        }
        return adUnit.loadAd(
            context,
            timeout,
            retries,
        )
    }

    fun showAd(
        activity: Activity,
        onAdClosed: () -> Unit,
        onNextAction: () -> Unit,
        onInterstitialShow: () -> Unit,
        onAdFailedToShow: (AdError) -> Unit,
        onAdImpression: () -> Unit,
        onAdClicked: () -> Unit,
    ) {
        Log.d(TAG, "showAds group:$name")
        if (!enabled) {
            Log.e(TAG, "showAd: $name is disabled")
            onNextAction()
            return
        }
        // The arguments are positional: onNextAction precedes onInterstitialShow, and onAdClosed
        // precedes onAdClicked. This differs from the parameter order above, so reordering either
        // list would silently swap callbacks.
        adUnit.showAd(
            activity,
            onNextAction,
            onInterstitialShow,
            onAdClosed,
            onAdClicked,
            onAdFailedToShow,
            onAdImpression,
        )
    }

    companion object {
        private const val TAG = "InterstitialAdWrapper"
    }
}
