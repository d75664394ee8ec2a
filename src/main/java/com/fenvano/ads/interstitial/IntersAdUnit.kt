/*
 * Interstitial unit. fetchAd turns one SDK load callback into a suspending call. loadAd marks the
 * unit Loading, then leaves the attempts, the timeout and the final status to loadAdWithTimeout.
 */
package com.fenvano.ads.interstitial

import android.content.Context
import android.util.Log
import app.ads.interstitial.loadAdWithTimeout
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdStatus
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/** One interstitial ad unit of an [IntersAdPool]; its load is in app/ads/interstitial. */
class IntersAdUnit(val adUnitId: String) {
    val status = MutableStateFlow(AdStatus.None)
    var ad: InterstitialAd? = null
    var loadTime = 0L

    /** One request; null when it fails, which [callback] hears of. */
    suspend fun fetchAd(context: Context, callback: AdCallback?, retriesLeft: Int): InterstitialAd? =
        suspendCancellableCoroutine { continuation ->
            Log.i("ads_IntersAdUnit", "fetchAd $adUnitId, retries left: $retriesLeft")
            InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // A result that arrives after the coroutine was cancelled, for example by a
                    // timeout, is not resumed, and that ad is dropped.
                    if (continuation.isActive) continuation.resume(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Reported before the isActive check, so callback hears of every failed
                    // request, even one whose coroutine was already cancelled.
                    callback?.adFailed(adUnitId, error)
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }

    /** Like NativeAdUnit.loadAd: a unit already loading or holding an ad counts as loaded. */
    suspend fun loadAd(context: Context, timeout: Long, attempts: Int, callback: AdCallback?): Boolean {
        // Counting Loading as success lets a caller treat a unit whose load is under way as
        // handled, instead of starting a second request.
        if (status.value == AdStatus.Loading || status.value == AdStatus.Ready) return true
        // Set before any suspension, so another loadAd that comes in meanwhile sees Loading and
        // returns at once.
        status.value = AdStatus.Loading
        return loadAdWithTimeout(attempts, timeout, context, callback, this)
    }
}
