/*
 * Loads one interstitial ad and shows it over a registered splash activity, either as soon as it
 * is ready or once a total wait has passed. prepareAds starts the load and records startTime; the
 * load callback stores the ad and sets state to Ready. startDetectTimeout polls every 300 ms while
 * the lifecycle is STARTED and hands over to show2. show2 shows a loading dialog, then
 * showInForeground displays the ad after loadingAdsTimeout. The full-screen callbacks reset state
 * to Init, so prepareAds must run again before the next show.
 */
package com.fenvano.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvano.AdsApplication
import com.ralvitec.chatwithai.utils.AnalyticsManager
import com.fenvano.ads.utils.NetworkUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object SplashAdsManager {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Compared by fully qualified class name with the current activity in show2; adding a class
     * twice changes nothing.
     */
    private val enabledClasses: ArrayList<Class<*>> = arrayListOf()
    private var timeoutJob: Job? = null
    /**
     * Moves Init to Fetching in prepareAds, then to Ready in onAdLoaded, then to Showing in show2,
     * and back to Init on dismissal, show failure or load failure; showInForeground can put
     * Showing back to Ready.
     */
    var state = IntersAdsState.Init
    private var loadingDialog: LoadingAdsDialog? = null
    var intersAds: InterstitialAd? = null
    private var currentAdUnit: String = ""
    /**
     * Measured from startTime, the moment the load was requested, not from when polling begins:
     * with 20000 and polling started 15 s after prepareAds, the wait ends within about 5 s.
     */
    private var totalTimeoutMs: Int = 20_000
    /**
     * 0 means no load was requested, so the polling loop skips the timeout check and waits only
     * for Ready.
     */
    private var startTime = 0L
    private var loadingAdsTimeout: Int = 800
    /**
     * When set, it receives paid events instead of AnalyticsManager.onAdPaid.
     */
    private var onAdPaidCallback: ((value: AdValue) -> Unit)? = null
    private var totalTimeLogger: ((value: Long) -> Unit)? = null

    fun enableAdsFor(cls: Class<*>) {
        enabledClasses.add(cls)
    }

    fun setTimeout(timeoutInMiliseconds: Int) {
        totalTimeoutMs = timeoutInMiliseconds
    }

    fun setLoadingAdsTimeout(timeoutInMiliseconds: Int) {
        loadingAdsTimeout = timeoutInMiliseconds
    }

    fun setTotalTimeLog(logger: (value: Long) -> Unit) {
        totalTimeLogger = logger
    }

    fun prepareAds(adUnit: String, ctx: Context, shouldPrepare: () -> Boolean, onAdPaid: ((value: AdValue) -> Unit)? = null) {
        // A false gate returns before any state is touched.
        if(!shouldPrepare()) {
            return
        }
        // Only one load at a time: calls while Fetching, Ready or Showing are logged and ignored.
        if (state != IntersAdsState.Init) {
            Log.e("@@@XXX", "Wrong state")
            return
        }

        currentAdUnit = adUnit
        state = IntersAdsState.Fetching
        // Set before the load so the load time and the total timeout share the same origin.
        startTime = System.currentTimeMillis()
        onAdPaidCallback = onAdPaid
        val adRequest: AdRequest = AdRequest.Builder()
            .build()

        InterstitialAd.load(ctx, adUnit, adRequest, adLoadCallback)
    }

    @Throws(InterruptedException::class)
    fun startDetectTimeout(
        ctx: Context,
        lifecycle: Lifecycle,
        adHandler: AdHandler?,
        shouldRun: () -> Boolean,
    ) {
        if(!shouldRun()) {
            return
        }
        val isNetworkAvailable = runBlocking {
            NetworkUtils.hasInternetConnection()
        }
        // Without a connection the handler is told adClose at once and no polling job is created.
        if (!isNetworkAvailable) {
            adHandler?.adClose()
            Log.e("ads_splash", "No internet connection")
            return
        }
        timeoutJob = lifecycle.coroutineScope.launch {
            // The loop is suspended whenever the lifecycle drops below STARTED and restarts from
            // the top when it returns.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    if (startTime > 0) {
                        val now = System.currentTimeMillis()
                        // The timeout path calls show2 even if the ad is not Ready; show2 then
                        // takes its wrong-state branch and calls adClose, so the splash moves on
                        // without an ad.
                        if (now - startTime >= totalTimeoutMs) {
                            Log.e("@@@XXX","End Tick ${System.currentTimeMillis() - startTime}, startTime = $startTime")
                            // This cancels the very job running the loop, but show2 does not
                            // suspend, so it runs to the end and break leaves the loop.
                            cancelTimeout()

                            show2(ctx, adHandler, shouldRun)
                            break
                        }
                    }
                    if (state == IntersAdsState.Ready) {
                        Log.e("@@@XXX", "Tick Ad ready => show")
                        cancelTimeout()
                        show2(ctx, adHandler, shouldRun)
                        break
                    }
                    Log.e("@@@XXX", "Timer tick")
                    delay(300) // cek tiap 300ms
                }
            }
        }
    }

    /**
     * Each rejection calls adHandler.adClose; the background branch at the end does not, and
     * leaves state Ready.
     */
    fun show2(ctx: Context, adHandler: AdHandler?, shouldShow: () -> Boolean) {
        Log.e("@@@XXX", "0 Splash call show")
        if(!shouldShow()) {
            Log.e("@@@XXX", "Splash shouldShow = false")
            adHandler?.adClose()
            return
        }
        Log.e("@@@XXX", "1 Splash call show")
        if (state != IntersAdsState.Ready) {
            Log.e("@@@XXX", "Show - wrong state $state")
            adHandler?.adClose()
            return
        }
        Log.e("@@@XXX", "2 Splash call show")
        var flag = false
        // The application context must be an AdsApplication for this cast to succeed.
        val adsApp = ctx.applicationContext as AdsApplication
        if (adsApp.currentActivity != null) {
            Log.e("@@@XXX", "Current act = ${adsApp.currentActivity!!.javaClass.name}")
            // flag ends up true if any registered class name equals the current activity's class
            // name.
            enabledClasses.forEach {
                if (it.name == adsApp.currentActivity!!.javaClass.name) {
                    flag = true
                    return@forEach
                }
            }
        }
        if (!flag) {
            Log.e("@@@XXX", "Show - wrong screen ${(ctx.applicationContext as AdsApplication).currentActivity?.localClassName}")
            adHandler?.adClose()
            return
        }
        Log.e("@@@XXX", "3 Splash call show")

        // A process-wide check, so it passes while any activity of the app is started.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Log.e("@@@XXX", "4 Splash call show")
            // An earlier dialog is closed before its reference is replaced.
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog = LoadingAdsDialog(ctx)
            loadingDialog?.show()
            Log.e("@@@XXX", "5 Splash call show")
            intersAds?.apply {
                // Registered before show so that dismissal or failure resets state and notifies
                // the handler.
                fullScreenContentCallback = registerAdShowCallback(adHandler)
            }
            // Set before the delay so that a second show2 during it sees the wrong state and
            // closes instead of showing twice.
            state = IntersAdsState.Showing
            Log.e("@@@XXX", "6 Splash call show delay = $loadingAdsTimeout")
            mainHandler.postDelayed({
                showInForeground(ctx, adHandler)
            }, loadingAdsTimeout.toLong())

        } else {
            Log.e("@@@XXX", "Show - App in background")
        }
    }

    fun clearDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun showInForeground(ctx: Context, adHandler: AdHandler?) {
        // Checked again because the app may have gone to the background during loadingAdsTimeout;
        // ctx must be an Activity for the show call.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            state = IntersAdsState.Showing
            cancelTimeout()
            Log.e("@@@XXX", "1. Splash call show")
            intersAds?.show(ctx as Activity)
        } else {
            // Gone to the background meanwhile: the ad stays Ready for a later show2 and the
            // caller moves on.
            clearDialog()
            state = IntersAdsState.Ready
            adHandler?.adClose()
        }
    }

    /**
     * Calling it again with no job does nothing.
     */
    private fun cancelTimeout() {
        try {
            timeoutJob?.cancel()
            timeoutJob = null
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsManager.logException(e)
        }
    }

    /**
     * A new callback is built for each show and captures that call's adHandler.
     */
    private fun registerAdShowCallback(adHandler: AdHandler?) = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            AnalyticsManager.logEventWithParameters(
                "inters_splash_clicked",
                arrayListOf(
                    Pair("ad_unit", currentAdUnit),
                )
            )
        }

        // Dropping the ad and returning to Init lets prepareAds load a fresh ad.
        override fun onAdDismissedFullScreenContent() {
            loadingDialog?.dismiss()
            super.onAdDismissedFullScreenContent()
            adHandler?.adClose()
            intersAds = null
            state = IntersAdsState.Init
        }

        // Ends like a dismissal, and also reports the error domain, code and message.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            loadingDialog?.dismiss()
            super.onAdFailedToShowFullScreenContent(adError)
            val msg = "onAdFailedToShowFullScreenContent domain: " +
                    "${adError.domain}, code: ${adError.code}, message: ${adError.message}"
            Log.e("@@@XXX", msg)
            AnalyticsManager.logException(Exception(msg))
            intersAds = null
            state = IntersAdsState.Init
            adHandler?.adClose()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            AnalyticsManager.logEventWithParameters(
                "inters_splash_impression",
                arrayListOf(
                    Pair("ad_unit", currentAdUnit),
                )
            )
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            AnalyticsManager.logEventWithParameters(
                "inters_splash_shown",
                arrayListOf(
                    Pair("ad_unit", currentAdUnit),
                )
            )
            // The handler's notice that the ad is on screen; adClose follows later, on dismissal.
            adHandler?.adShown()
        }
    }

    private val adLoadCallback = object : InterstitialAdLoadCallback() {
        // No ad is stored; Ready never comes, so the polling loop keeps waiting until
        // totalTimeoutMs passes, and prepareAds may be called again.
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            state = IntersAdsState.Init
            Log.e("@@@XXX", "Splash onAdFailedToLoad ${loadAdError.message}")
            super.onAdFailedToLoad(loadAdError)
        }

        override fun onAdLoaded(iAd: InterstitialAd) {
            super.onAdLoaded(iAd)
            // For example, a startTime of 1000 and a load at 3500 pass 2500 ms to totalTimeLogger.
            val loadTime = System.currentTimeMillis() - startTime
            totalTimeLogger?.invoke(loadTime)
            Log.e("@@@XXX", "Splash onAdLoaded ${loadTime} ms")
            iAd.onPaidEventListener = OnPaidEventListener { adValue ->
                if (onAdPaidCallback == null) {
                    AnalyticsManager.onAdPaid(
                        iAd.adUnitId,
                        adValue.valueMicros,
                        adValue.currencyCode,
                        adValue.precisionType
                    )
                } else {
                    onAdPaidCallback?.invoke(adValue)
                }
            }
            intersAds = iAd
            // Set last, after the listener and intersAds, so a poll that sees Ready always finds
            // the ad stored.
            state = IntersAdsState.Ready
        }

    }
}
