/*
 * Takes over when the Mobile Ads SDK reports it has started, and decides what the splash waits
 * for. It sets up app-open ads and the native pools from the premium flag and remote switches. It
 * then either calls the callback at once or starts the interstitial load beside a RESUMED-bound
 * fallback timer. Every path ends in the same SplashInitAdsCallback, whose once-only guard lets
 * only the first caller move the splash on. State is shared through SplashIntersAds' fields, which
 * both coroutines here write.
 */
package com.ralvitec.chatwithai.ui.splash

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.coroutines.LifecycleAdCollectLambda
import com.fenvano.ads.SplashIntersAds
import com.fenvano.ads.interstitial.AppOpenAdInterManager
import com.fenvano.ads.openapp.AppOpenManager
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.ralvitec.chatwithai.ads.AdProvider
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.intro.IntroV2Activity
import com.ralvitec.chatwithai.ui.language.LanguageActivity
import com.ralvitec.chatwithai.utils.AnalyticsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.fenvano.data.local.AppPreferences as AdsPreferences

/**
 * Runs once MobileAds has started. For users who are not premium it sets up the app-open ads and
 * preloads the chat's native ads; then, if intersSplash is on, it loads the splash interstitial
 * and shows it once ready, while the splash is resumed. The interstitial ends in [callback]
 * (closed, failed, or no ad within SplashIntersAds.adTimeoutMs), which moves the splash on; with
 * no interstitial to show, the splash moves on at once.
 */
class SplashAdsInitListener(
    private val activity: ComponentActivity,
    private val callback: SplashInitAdsCallback,
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        AnalyticsManager.trackInitAdmob("done")
        // Read once, and every ad step below is gated on it: a premium user loads nothing and
        // reaches nextAction, while setUpAppOpenAds still runs with enabled false.
        val showAds = !AdsPreferences.isPremium
        setUpAppOpenAds(showAds && AppPreferences.adsAppOpen)
        if (showAds && AppPreferences.nativeAdsChat) AdProvider.nativeChatPool.loadAds(activity)
        if (showAds && AppPreferences.nativeAdsChatSmall) AdProvider.nativeChatSmallPool.loadAds(activity)
        // E.g. a free user with intersSplash off still gets the app-open and native preloads, then
        // moves on here without waiting for any load.
        if (!showAds || !AppPreferences.intersSplash) {
            callback.nextAction()
            return
        }
        // Set before the load so the call on the next line uses this pool.
        SplashIntersAds.adPool = AdProvider.intersSplashPool
        // If adPool is null, nothing loads and the callback is never passed on.
        SplashIntersAds.splashJob = SplashIntersAds.adPool?.loadAds(activity, 25_000L, 2, callback)
        // Restarts every time the splash reaches RESUMED; the ad being shown cancels it.
        SplashIntersAds.fallbackJob = activity.lifecycleScope.launch {
            // repeatOnLifecycle runs the block on each entry to RESUMED and cancels it on leaving,
            // so background time doesn't count: pausing 3 s into the wait restarts the full
            // adTimeoutMs on return.
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Cancelling this coroutine before the timeout elapses skips everything below.
                delay(SplashIntersAds.adTimeoutMs)
                Log.d("ads_SplashIntersAds", "Ads loading took too long, skipping")
                SplashIntersAds.splashJob?.cancel()
                // Nothing after the cancels suspends, so the remaining lines still run even though
                // fallbackJob is this coroutine's job.
                SplashIntersAds.fallbackJob?.cancel()
                // The flag is set before the callbacks run, so they see the timeout.
                SplashIntersAds.timedOut = true
                // Both callbacks fire, but the callback's guard lets only the first reach
                // openNextScreen; the second does nothing.
                callback.nextAction()
                callback.adClosed("")
            }
        }
        activity.lifecycleScope.launch(block = LifecycleAdCollectLambda(activity, activity, callback, activity))
        SplashIntersAds.scope.launch {
            // canShowAd becomes true only after the full timeout elapses. If this coroutine is
            // cancelled during the delay, it stays unchanged.
            val timeout = SplashIntersAds.loadTimeoutMs
            Log.e("@@@XXX", "delay " + timeout + " ms, safeForOtherInters = " + SplashIntersAds.canShowAd)
            // This wait is not inside repeatOnLifecycle, so unlike the fallback it keeps counting
            // while the splash is paused, and it uses loadTimeoutMs, not adTimeoutMs.
            delay(timeout)
            SplashIntersAds.canShowAd = true
            Log.e("@@@XXX", "Finish delaysafeForOtherInters = " + SplashIntersAds.canShowAd)
        }
    }

    /**
     * App-open ads on later returns to the app, through the manager that adsAppOpenType names, as
     * the purchase path (ChatActivityBillingCollector) sets them up again, there turned off.
     */
    private fun setUpAppOpenAds(enabled: Boolean) {
        // Both managers get their pools on every call, whichever one adsAppOpenType selects below.
        AppOpenAdInterManager.adPool = AdProvider.intersAllPool
        AppOpenManager.adPool = AdProvider.appOpenPool
        val excluded = arrayOf(SplashActivity::class.java, LanguageActivity::class.java, IntroV2Activity::class.java)
        // Any other value, including an unset or misspelt one, selects AppOpenManager.
        if (AppPreferences.adsAppOpenType == "inter") {
            AppOpenAdInterManager.setup(enabled, *excluded)
        } else {
            AppOpenManager.setup(enabled, *excluded)
            // Only this branch preloads, and only when enabled; the "inter" branch starts no load
            // here.
            if (enabled) AdProvider.appOpenPool.loadAds(activity)
        }
    }
}
