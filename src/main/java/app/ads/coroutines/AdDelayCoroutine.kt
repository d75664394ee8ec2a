package app.ads.coroutines

import android.app.Activity
import android.util.Log
import com.fenvano.ads.SplashIntersAds
import com.fenvano.ads.SplashIntersAdsStartLambda
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.interstitial.AppOpenAdInterManager
import com.fenvano.ads.openapp.AppOpenAdUnit
import com.fenvano.ads.openapp.AppOpenManager
import com.fenvano.ads.reward.RewardAdUnitShowCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.enums.EnumEntriesKt
import kotlinx.coroutines.delay

class AdDelayCoroutine(
    private val kind: Int,
) {
    suspend fun execute(): Any {
        when (kind) {
            0 -> {
                // canShowAd becomes true only after the full timeout elapses. If this coroutine is
                // cancelled during the delay, it stays unchanged.
                val timeout = SplashIntersAds.loadTimeoutMs
                Log.e(
                    "@@@XXX",
                    "delay " + timeout + " ms, safeForOtherInters = " + SplashIntersAds.canShowAd
                )
                delay(timeout)
                SplashIntersAds.canShowAd = true
                Log.e(
                    "@@@XXX",
                    "Finish delaysafeForOtherInters = " + SplashIntersAds.canShowAd
                )
                return Unit
            }
            1 -> {
                // activityRef is read after the 200 ms wait, so an activity gone by then gets no
                // ad.
                delay(200L)
                if (AppOpenAdInterManager.activityRef.get() != null) {
                    val activity = (AppOpenAdInterManager.activityRef.get() as Activity)
                    val pool = AppOpenAdInterManager.adPool
                    if (pool != null) {
                        pool.showAds(activity, true, true, null)
                        return Unit
                    }
                    return Unit
                }
                return Unit
            }
            else -> {
                delay(200L)
                if (AppOpenManager.activityRef.get() != null) {
                    val activity = (AppOpenManager.activityRef.get() as Activity)
                    val pool = AppOpenManager.adPool
                    if (pool != null) {
                        Log.d(pool.tag, "showAds pool: " + pool.name)
                        val poolName = pool.name
                        val logTag = pool.tag
                        // Checks run in order: pool enabled, time gap, pool status Ready, ad
                        // non-null, then the ad's own status. Each failure only logs or returns.
                        if (!pool.enabled) {
                            Log.e(logTag, "showAds: pool " + poolName + " disabled")
                        } else if (System.currentTimeMillis() - EnumEntriesKt.a > EnumEntriesKt.b) {
                            // Only show once enough time has passed since the stored timestamp
                            if (pool.getStatus() != AdStatus.Ready) {
                                Log.e(logTag, "showAds: pool " + poolName + " not ready")
                            } else {
                                val ad = pool.getAd(activity, false) as AppOpenAdUnit?
                                if (ad == null) {
                                    return Unit
                                }
                                val listener = SplashIntersAdsStartLambda(1, pool, activity)
                                val tag = ad.tag
                                val unitId = ad.unitId
                                Log.d(tag, "showAd: " + unitId + " - status: " + ad.statusFlow.value)
                                // Branches follow the declaration order of AdStatus
                                when (ad.statusFlow.value.ordinal) {
                                    0, 1 -> Log.e(tag, "showAd: " + unitId + " not ready")
                                    2 -> {
                                        // With status 2 but no loaded AppOpenAd, this returns
                                        // silently without logging.
                                        val appOpenAd = ad.loadedAd as AppOpenAd?
                                        if (appOpenAd != null) {
                                            // The callback is attached before show() so the
                                            // listener receives the first full-screen event.
                                            appOpenAd.setFullScreenContentCallback(RewardAdUnitShowCallback(listener, ad, 2))
                                            appOpenAd.show(activity)
                                            return Unit
                                        }
                                        return Unit
                                    }
                                    3 -> Log.e(tag, "showAd: " + unitId + " failed to load")
                                    4 -> Log.e(tag, "showAd: " + unitId + " already shown")
                                }
                            }
                        } else {
                            Log.e(logTag, "showAd Pool: " + poolName + " not enough time")
                        }
                    }
                    return Unit
                }
                return Unit
            }
        }
    }
}
