/*
 * Keeps one shared app-open ad in a singleton. loadAd starts a request only when no load is
 * running and no fresh ad is held. The load callback stores the ad and its load time, which
 * isAdAvailable checks for age. The showing, enabling and exclusion state are plain mutable
 * fields.
 */
package com.ralvitec.chatwithai.ads

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleObserver
import com.ralvitec.ChatBotApplication
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
object ResumeAdManager : LifecycleObserver {
    @JvmField var adUnitId: String? = null
    @JvmField var appRef: WeakReference<ChatBotApplication>? = null
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isLoading = false
    @JvmField var lastLoadTime: Long = 0
    @JvmField var isAdShowing = false
    // Danh sách Activity bị loại trừ hiển thị resume ad
    @JvmField val excludedActivities = ArrayList<Class<*>>()
    @JvmField var isEnabled = true

    @JvmStatic
    fun loadAd(ctx: Activity) {
        // Duplicate calls are dropped while a request is in flight, and a still-fresh ad also
        // skips the load.
        if (!isLoading && !isAdAvailable()) {
            // The flag is set before the asynchronous load so that a second call made before a
            // callback sees it.
            isLoading = true
            val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
            // The ad is requested on the UI thread
            ctx.runOnUiThread {
                // If adUnitId is null, the fixed unit id passed below is used instead.
                AppOpenAd.load(
                    ctx,
                    adUnitId ?: "ca-app-pub-3940256099942544/9257395921",
                    adRequest,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            appOpenAd = ad
                            // This starts the freshness window that isAdAvailable measures.
                            lastLoadTime = System.currentTimeMillis()
                            isLoading = false
                        }
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // A failed load leaves appOpenAd as it was, so a later loadAd call can
                            // try again.
                            isLoading = false
                        }
                    }
                )
            }
        }
    }

    // A loaded ad counts as available for four hours
    @JvmStatic
    fun isAdAvailable(): Boolean {
        // For example, an ad loaded 14_400_000 ms ago is exactly four hours old and is no longer
        // available.
        return appOpenAd != null &&
                (System.currentTimeMillis() - lastLoadTime) < 4 * 3_600_000L
    }

    interface AdCallback {
        fun onDismiss()
    }
}
