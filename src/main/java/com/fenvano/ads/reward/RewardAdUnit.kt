/*
 * Rewarded unit built on AdUnit. fetchAd turns one SDK load into a suspending call. loadAd repeats
 * that call, with growing pauses from retryDelay, all inside one overall timeout, and on success
 * stores the ad and its load time.
 */
package com.fenvano.ads.reward

import android.content.Context
import app.ads.interstitial.retryDelay
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.base.AdUnit
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** One rewarded ad unit of a [RewardAdPool]. */
class RewardAdUnit(adUnitId: String) : AdUnit(adUnitId) {
    private suspend fun fetchAd(context: Context, callback: AdCallback?): RewardedAd? =
        suspendCancellableCoroutine { continuation ->
            RewardedAd.load(context, unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    if (continuation.isActive) continuation.resume(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    callback?.adFailed(unitId, error)
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }

    /** As NativeAdUnit.loadAd: one fetch and up to [maxRetry] more, all within [timeout]. */
    suspend fun loadAd(context: Context, timeout: Long, maxRetry: Int, callback: AdCallback?): Boolean {
        // A unit already Loading or Ready reports success without sending a request; None, Failure
        // and Shown go on to load.
        if (!shouldLoadAd()) return true
        status.value = AdStatus.Loading
        // The timeout covers every fetch and pause together; when it expires, the current fetch is
        // cancelled and the result is null, the same as if every try had failed.
        val rewardedAd = withTimeoutOrNull(timeout) {
            var triesLeft = maxRetry
            var fetched = fetchAd(context, callback)
            while (fetched == null && triesLeft > 0) {
                triesLeft--
                retryDelay(maxRetry, triesLeft)
                fetched = fetchAd(context, callback)
            }
            fetched
        }
        if (rewardedAd == null) {
            // Failure lets shouldLoadAd pass next time, so a later load can try again.
            status.value = AdStatus.Failure
            return false
        }
        ad = rewardedAd
        loadedAt = System.currentTimeMillis()
        status.value = AdStatus.Ready
        return true
    }
}
