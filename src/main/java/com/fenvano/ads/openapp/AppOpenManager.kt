/*
 * The show step of the app-open resume flow. AppOpenResumeManager calls showAd, which checks the
 * pool and unit, attaches a callback and shows the cached AppOpenAd. That callback records the
 * show time from which the next gap is measured. After a dismiss or a failed show, it clears the
 * unit and asks the pool to load the next ad. lastShownTime is written only when an ad actually
 * appears.
 */
package com.fenvano.ads.openapp

import android.app.Activity
import android.util.Log
import com.fenvano.ads.base.AdStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** App-open ads from [adPool] on each return to the app (see AppOpenResumeManager). */
object AppOpenManager : AppOpenResumeManager() {
    var adPool: AppOpenAdPool? = null

    // When the last app-open ad was shown, and the least time between two of them.
    private var lastShownTime = 0L
    /**
     * The check is strictly greater than this interval. With lastShownTime at 100 000, a return at
     * 115 000 is refused and one at 115 001 may show. While lastShownTime is 0, the clock is far
     * past 15 s, so the first return passes.
     */
    private const val MIN_SHOW_INTERVAL_MS = 15_000L

    override fun showAd(activity: Activity) {
        val pool = adPool ?: return
        Log.d(pool.tag, "showAds pool: " + pool.name)
        val poolName = pool.name
        val logTag = pool.tag
        // Checks run in order: pool enabled, time gap, pool status Ready, ad non-null, then the
        // ad's own status. Each failure only logs or returns.
        if (!pool.enabled) {
            Log.e(logTag, "showAds: pool " + poolName + " disabled")
        } else if (System.currentTimeMillis() - lastShownTime > MIN_SHOW_INTERVAL_MS) {
            // Only show once enough time has passed since the stored timestamp
            if (pool.getStatus() != AdStatus.Ready) {
                Log.e(logTag, "showAds: pool " + poolName + " not ready")
            } else {
                // Because the merged status was Ready, getAd finds a Ready unit; passing false
                // keeps getAd from starting a load.
                val ad = pool.getAd(activity, false) ?: return
                val tag = ad.tag
                val unitId = ad.unitId
                Log.d(tag, "showAd: " + unitId + " - status: " + ad.adState.value)
                when (ad.adState.value) {
                    AdStatus.None, AdStatus.Loading -> Log.e(tag, "showAd: " + unitId + " not ready")
                    AdStatus.Ready -> {
                        // Ready but with no loaded AppOpenAd, this returns silently without
                        // logging.
                        val appOpenAd = ad.cachedAd ?: return
                        // The callback is attached before show() so it receives the first
                        // full-screen event.
                        appOpenAd.setFullScreenContentCallback(showCallback(pool, ad, activity))
                        appOpenAd.show(activity)
                    }
                    AdStatus.Failure -> Log.e(tag, "showAd: " + unitId + " failed to load")
                    AdStatus.Shown -> Log.e(tag, "showAd: " + unitId + " already shown")
                }
            }
        } else {
            Log.e(logTag, "showAd Pool: " + poolName + " not enough time")
        }
    }

    /** Marks the ad shown; once it is gone (or failed to show) the pool loads the next one. */
    private fun showCallback(pool: AppOpenAdPool, ad: AppOpenAdUnit, activity: Activity) =
        object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Recorded when the ad appears rather than when show() is called, so an ad that
                // fails to appear does not start the gap.
                lastShownTime = System.currentTimeMillis()
                // Shown stops getAd from handing out this unit while its ad is on screen.
                ad.adState.value = AdStatus.Shown
            }

            override fun onAdDismissedFullScreenContent() = reload()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = reload()

            private fun reload() {
                // Resetting to None lets the unit's loadAd run again, and lets the pool's loadAds
                // pass its guard unless another unit is still Ready or Loading.
                ad.cachedAd = null
                ad.adState.value = AdStatus.None
                // loadAds keeps only the activity's application context.
                pool.loadAds(activity)
            }
        }
}
