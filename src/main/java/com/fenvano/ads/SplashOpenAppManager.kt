/*
 * Loads one app-open ad for the whole process, keeps it for up to four hours, and shows it over a
 * loading dialog, but only on activities registered with enableAdsFor. A single state field moves
 * from Init to Fetching to Ready to Showing, and returns to Init when the ad closes, fails to load
 * or fails to show. fetchAds and showAdIfAvailable each check that state before acting. init must
 * run first so the ad unit id is set, and startDetectTimeout polls until the ad is ready or the
 * wait runs out, then hands control to showAdIfAvailable, which reports back through AdHandler.
 */
package com.fenvano.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvano.AdsApplication
import com.ralvitec.chatwithai.utils.AnalyticsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Date

object SplashOpenAppManager : LifecycleObserver {
    private const val TAG = "@@@XXX"

    private var adUnitId = ""
    /**
     * Shared by loading, showing and polling, and public, so outside code can read or reset it;
     * fetchAds starts a load only from Init.
     */
    var state: IntersAdsState = IntersAdsState.Init
    /**
     * The polling coroutine from startDetectTimeout; cancelTimeout stops it and drops the
     * reference.
     */
    private var timeoutJob: Job? = null
    var openAppAds: AppOpenAd? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock millis when the ad finished loading; isAdAvailable measures its age from here.
     */
    private var loadedTime = 0L
    private var loadingDialog: LoadingAdsDialog? = null
    /**
     * Stays 0 until the first fetch, and the poller applies the timeout only once it is nonzero;
     * it is never reset, so the wait is measured from the latest fetch.
     */
    private var fetchStartTime = 0L
    /**
     * Matched by fully qualified class name against the current activity.
     */
    private val enabledClasses =
        arrayListOf<Class<*>>()
    /**
     * Milliseconds since fetchStartTime after which the poller stops waiting for Ready.
     */
    private var timeoutMillis = 20000
    private var isLoadingAd = false

    fun init(adUnit: String) {
        this.adUnitId = adUnit
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun setTimeout(timeoutInMiliseconds: Int) {
        this.timeoutMillis = timeoutInMiliseconds
    }

    fun enableAdsFor(cls: Class<*>) {
        enabledClasses.add(cls)
    }

    /**
     * Setting Fetching before the asynchronous load makes a second call during loading stop at the
     * state check. A failed load returns to Init so a later call can retry, and a successful one
     * stores the ad, stamps loadedTime and marks it Ready.
     */
    fun fetchAds(ctx: Context, shouldRun: () -> Boolean) {
        if (!shouldRun()) {
            Log.e(TAG, "Config disable this ads")
            return
        }
        if (state != IntersAdsState.Init) {
            Log.e(TAG, "Wrong state")
            return
        }
        // A fresh ad already held in Init is kept rather than reloaded.
        if (isAdAvailable()) {
            return
        }
        state = IntersAdsState.Fetching

        // Stamped before the request, so the timeout counts the whole load time.
        fetchStartTime = System.currentTimeMillis()
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(ctx, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    state = IntersAdsState.Init
                    AnalyticsManager.logException(Exception(loadAdError.toString()))
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    // The paid listener is attached as soon as the ad arrives, so revenue from its
                    // later show is reported with this ad unit id.
                    ad.setOnPaidEventListener { adValue ->
                        AnalyticsManager.onAdPaid(adUnitId, adValue.valueMicros, adValue.currencyCode, adValue.precisionType)
                    }
                    openAppAds = ad
                    loadedTime = Date().time
                    state = IntersAdsState.Ready
                }
            })
    }

    /**
     * Also called from inside the poller just before it shows, which cancels the poller's own job;
     * the code after it does not suspend, so it still runs.
     */
    fun cancelTimeout() {
        try {
            timeoutJob?.cancel()
            timeoutJob = null
        } catch (e: Exception) {
            AnalyticsManager.logException(e)
        }
    }

    fun clearDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Gates in order: the caller's flag, a registered current activity, Ready state, ad freshness,
     * then foreground. Every gate except the flag and the background case ends in adClose.
     * ctx.applicationContext must be AdsApplication, or the cast throws.
     */
    fun showAdIfAvailable(ctx: Context, adHandler: AdHandler?, shouldShow: () -> Boolean) {
        if (!shouldShow()) {
            Log.d("@@@AppOpen", "onResume: app resume is disabled")
            return
        }
        var ok = false
        if ((ctx.applicationContext as AdsApplication).currentActivity != null) {
            Log.e(TAG, "Current act = " + (ctx.applicationContext as AdsApplication).currentActivity!!::class.java.name)
            for (clazz in enabledClasses) {
                // Exact name match, so a subclass of a registered activity does not qualify.
                if (clazz.name == (ctx.applicationContext as AdsApplication).currentActivity!!::class.java.name) {
                    ok = true
                    break
                }
            }
        }
        if (!ok) {
            Log.e(TAG, "Show - wrong screen ${((ctx.applicationContext as AdsApplication).currentActivity)?.localClassName}")
            adHandler?.adClose()
            return
        }
        if (state != IntersAdsState.Ready) {
            Log.e(TAG, "Show - wrong state $state")
            adHandler?.adClose()
            return
        }
        if (!isAdAvailable()) {
            adHandler?.adClose()
            // A held ad that has expired is replaced: the fetch starts only from Init.
            state = IntersAdsState.Init
            fetchAds(ctx, shouldShow)
            return
        }
        // In the background nothing is shown and the handler gets no callback, and the state stays
        // Ready.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
            // Any earlier dialog is dismissed first, so only the newest one is tracked and later
            // dismissed.
            loadingDialog = LoadingAdsDialog(ctx)
            loadingDialog!!.show()
            // Set before show, so every event of this showing reaches this call's adHandler.
            openAppAds?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    AnalyticsManager.logEventWithParameters(
                        "inters_splash_clicked",
                        arrayListOf(Pair("ad_unit", adUnitId))
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                    loadingDialog?.dismiss()
                    super.onAdDismissedFullScreenContent()
                    adHandler?.adClose()
                    // Dropping the shown ad and going back to Init makes the next fetchAds load a
                    // new one.
                    openAppAds = null
                    state = IntersAdsState.Init
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    loadingDialog?.dismiss()
                    super.onAdFailedToShowFullScreenContent(adError)
                    val msg = "onAdFailedToShowFullScreenContent domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                    Log.e(TAG, msg)
                    AnalyticsManager.logException(Exception(msg))
                    openAppAds = null
                    state = IntersAdsState.Init
                    adHandler?.adClose()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    AnalyticsManager.logEventWithParameters(
                        "inters_splash_impression",
                        arrayListOf(Pair("ad_unit", adUnitId))
                    )
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    AnalyticsManager.logEventWithParameters(
                        "inters_splash_shown",
                        arrayListOf(Pair("ad_unit", adUnitId))
                    )
                    adHandler?.adShown()
                }

            }
            // Set before the delay, so another showAdIfAvailable during the 800 ms stops at the
            // state check.
            state = IntersAdsState.Showing
            // The ad opens 800 ms after the loading dialog appears. The foreground check runs
            // again because the app may have gone to the background during that delay; then the
            // dialog goes, the ad stays Ready for a later show and the caller moves on. ctx must
            // be an Activity here, or the cast throws.
            mainHandler.postDelayed({
                if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    state = IntersAdsState.Showing
                    cancelTimeout()
                    openAppAds?.show(ctx as Activity)
                } else {
                    clearDialog()
                    state = IntersAdsState.Ready
                    adHandler?.adClose()
                }
            }, 800)
        } else {
            Log.e(TAG, "Show - App in background")
        }
    }

    /**
     * The coroutine is tied to the given lifecycle, and repeatOnLifecycle suspends polling while
     * it is below STARTED and resumes it when it is started again.
     */
    fun startDetectTimeout(
        ctx: Activity,
        lifecycle: Lifecycle,
        adHandler: AdHandler?,
        shouldRun: () -> Boolean
    ) {
        if (!shouldRun()) {
            return
        }
        timeoutJob = lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    // The timeout is checked before readiness, and both paths call
                    // showAdIfAvailable, which closes via adClose if the ad is still not Ready.
                    // Example: with timeoutMillis 20000 and fetchStartTime 1000, a tick at 21000
                    // has 20000 elapsed and ends the wait.
                    if (fetchStartTime > 0L && System.currentTimeMillis() - fetchStartTime >= timeoutMillis) {
                        Log.e(TAG, "End Tick ${System.currentTimeMillis() - fetchStartTime}, startTime = $fetchStartTime")
                        cancelTimeout()
                        showAdIfAvailable(ctx, adHandler, shouldRun)
                        return@repeatOnLifecycle
                    }
                    if (state == IntersAdsState.Ready) {
                        Log.e(TAG, "Tick Ad ready => show")
                        cancelTimeout()
                        showAdIfAvailable(ctx, adHandler, shouldRun)
                        return@repeatOnLifecycle
                    } else {
                        Log.e(TAG, "Timer tick")
                    }
                    // With a 300 ms tick, a Ready ad is noticed within about 300 ms.
                    delay(300)
                }
            }
        }
    }

    fun isAdAvailable(): Boolean {
        // 1000 * 3600 * 4 is 14,400,000 ms, well inside Int range. For an ad loaded at time 0, it
        // is available at 14,399,999 and expired at 14,400,000.
        return openAppAds != null && Date().time - loadedTime < 1000 * 3600 * 4 // 4 hours since loaded
    }

    fun setTotalTimeLog(logger: (Long) -> Unit) {

    }
}
