/*
 * App-open unit. fetchAd wraps one SDK load in a suspending call, and loadAd marks the unit
 * Loading and leaves the rest to fetchWithTimeout. AppOpenManager reads cachedAd and adState when
 * it shows an ad, and clears both after a dismiss or a failed show.
 */
package com.fenvano.ads.openapp

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdStatus
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import openad.loader.fetchWithTimeout

/** One app-open ad unit of an [AppOpenAdPool]; its load is in openad/loader. */
class AppOpenAdUnit(val unitId: String) {
    val tag = "ads_AppOpenAdUnit"
    val adState = MutableStateFlow(AdStatus.None)
    var cachedAd: AppOpenAd? = null
    var lastAdCacheTime = 0L

    suspend fun fetchAd(context: Context, listener: AdCallback?): AppOpenAd? =
        suspendCancellableCoroutine { continuation ->
            AppOpenAd.load(context, unitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // A result that arrives after cancellation, such as a timeout, is not resumed,
                    // and that ad is dropped.
                    if (continuation.isActive) continuation.resume(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // listener hears of the failure even when the coroutine is already cancelled;
                    // only the resume is skipped.
                    listener?.adFailed(unitId, error)
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }

    /** Like NativeAdUnit.loadAd: a unit already loading or holding an ad counts as loaded. */
    suspend fun loadAd(context: Context, timeout: Long, maxRetry: Int, listener: AdCallback?): Boolean {
        // Already loading or holding an ad counts as success, which stops AppOpenAdPool's loop at
        // this unit.
        if (adState.value == AdStatus.Loading || adState.value == AdStatus.Ready) return true
        adState.value = AdStatus.Loading
        return fetchWithTimeout(context, timeout, maxRetry, listener)
    }
}
