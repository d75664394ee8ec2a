/*
 * Exercises the app's ad flows on a bare ComponentActivity: an interstitial and its safe interval,
 * a rewarded ad, the app-open ad shown on a return to the foreground, and the splash's
 * interstitial. The ad pools, the safe timer and the premium flag are shared across the app, so
 * tests restore the timer in finally blocks and compare pool states before and after, rather than
 * assume fresh pools. runMain drives the main looper and moves its clock by the given duration, so
 * ad timeouts and delays come due.
 */
package com.ralvitec.chatwithai.ads

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import com.fenvano.ads.SplashIntersAds
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.interstitial.InterstitialSafeTimer
import com.google.android.gms.ads.initialization.InitializationStatus
import com.ralvitec.TestChatBotApplication
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.splash.SplashAdsInitListener
import com.ralvitec.chatwithai.ui.splash.SplashInitAdsCallback
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.fenvano.data.local.AppPreferences as AdsPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFlowsTest {
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        // setup() brings the activity to resumed before any ad is asked to show on it.
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        // Both preference stores must be backed by real SharedPreferences before any ad code reads
        // them; this is the same file name the application class writes to.
        AppPreferences.preferences = activity.getSharedPreferences("GPTRalviTec", Context.MODE_PRIVATE)
        AdsPreferences.init(activity)
    }

    /** Runs the main thread's work, including what is due within [duration]. */
    private fun runMain(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /**
     * Events are kept in arrival order, so a test checks both which callbacks came and in what
     * order.
     */
    private class RecordingCallback : AdCallback() {
        val events = mutableListOf<String>()

        override fun adShown(adUnitId: String) {
            events += "shown"
        }

        override fun adClosed(adUnitId: String) {
            events += "closed"
        }
    }

    @Test
    fun interstitialFromAdProviderEndsInClosedOnceAndTheNextWithinTheSafeIntervalIsSkipped() {
        try {
            // A zero interval lets the first interstitial through, whatever time earlier tests
            // left on the timer.
            InterstitialSafeTimer.intervalTimeInMs = 0
            val first = RecordingCallback()
            AdProvider.intersAllPool.showAds(activity, true, true, first)
            runMain()
            assertEquals(listOf("shown", "closed"), first.events)

            // With a 60 s interval the second show falls inside it, so only closed is expected and
            // shown never comes.
            InterstitialSafeTimer.intervalTimeInMs = 60_000
            val second = RecordingCallback()
            AdProvider.intersAllPool.showAds(activity, true, true, second)
            runMain()
            assertEquals(listOf("closed"), second.events)
        } finally {
            // This resets the shared interval to 15_000 ms even when an assertion failed, since
            // other tests use the same timer.
            InterstitialSafeTimer.intervalTimeInMs = 15_000
        }
    }

    @Test
    fun rewardedAdGrantsItsRewardOnceThenDismisses() {
        // The ad is loaded first, and the pool is checked for Ready, so a failure points at
        // loading rather than at showing.
        AdProvider.rewardOutOfMessagesPool.loadAds(activity, 120_000L, 2, null)
        runMain()
        assertEquals(AdStatus.Ready, AdProvider.rewardOutOfMessagesPool.getStatus())

        val events = mutableListOf<String>()
        AdProvider.rewardOutOfMessagesPool.showAds(
            activity = activity,
            isNeedLoadingAds = true,
            isShowLoadingAds = true,
            onUserEarnedReward = { reward -> events += "reward ${reward.amount}" },
            onDismissAdsFullScreenContent = { events += "dismissed" },
        )
        runMain()
        // The reward must come before the dismissal, and each callback only once.
        assertEquals(listOf("reward 1", "dismissed"), events)
    }

    /**
     * In a sandbox of its own, a new process for the app-wide ad state and ProcessLifecycleOwner,
     * where AppOpenManager's clock (its least time between two ads) is the looper's.
     */
    @Test
    @Config(application = TestChatBotApplication::class, instrumentedPackages = ["com.fenvano.ads.openapp"])
    fun anAppOpenAdIsShownOnAReturnToTheAppForAFreeUserOnly() {
        // The free pass and the premium pass run in one process, so the premium pass also starts
        // from whatever the free pass left behind.
        for (premium in listOf(false, true)) {
            AdsPreferences.isPremium = premium
            // The test relies on this call to load the app-open ad: after 30 s of looper time the
            // pool must hold a cached ad, or the !! on the next line fails.
            SplashAdsInitListener(activity, SplashInitAdsCallback {}).onInitializationComplete(InitializationStatus())
            runMain(Duration.ofSeconds(30))
            val ad = AdProvider.appOpenPool.getAd(activity, false)!!.cachedAd!!

            // Stopping and restarting the activity takes the process to the background and back;
            // ProcessLifecycleOwner reports those changes after a delay, hence a second of looper
            // time after each step.
            controller.pause().stop()
            runMain(Duration.ofSeconds(1))
            controller.start().resume()
            runMain(Duration.ofSeconds(1))
            // Whether the ad was shown is read from its fullScreenContentCallback: it must be set
            // on the free pass and still null on the premium pass, and the message names the pass
            // that failed.
            assertEquals("shown to a ${if (premium) "premium" else "free"} user", !premium, ad.fullScreenContentCallback != null)
        }
    }

    @Test
    fun splashShowsItsInterstitialThenMovesOnOnceButNotForAPremiumUser() {
        // The splash interstitial is switched on, so only the premium flag decides whether it is
        // skipped.
        AppPreferences.intersSplash = true
        var movedOn = 0
        AdsPreferences.isPremium = true
        // This is cleared so that a dialog left by an earlier test cannot pass for one shown here.
        SplashIntersAds.loadingDialog = null
        val splashAdBefore = AdProvider.intersSplashPool.getStatus()
        val nativeAdBefore = AdProvider.nativeChatPool.getStatus()
        SplashAdsInitListener(activity, SplashInitAdsCallback { movedOn++ })
            .onInitializationComplete(InitializationStatus())
        runMain(Duration.ofSeconds(5))
        // Exactly 1 means the premium path moved on once, without waiting for an ad.
        assertEquals(1, movedOn)
        // no interstitial came to be shown, and no ad was loaded (the pools are app-wide, so
        // earlier tests may have left them loaded)
        assertNull(SplashIntersAds.loadingDialog)
        assertEquals(splashAdBefore, AdProvider.intersSplashPool.getStatus())
        assertEquals(nativeAdBefore, AdProvider.nativeChatPool.getStatus())

        movedOn = 0
        AdsPreferences.isPremium = false
        // A zero interval means a recent interstitial from another test cannot block this one.
        InterstitialSafeTimer.intervalTimeInMs = 0
        try {
            SplashAdsInitListener(activity, SplashInitAdsCallback { movedOn++ })
                .onInitializationComplete(InitializationStatus())
            // past the splash's ad timeout too: it must not move on a second time
            runMain(Duration.ofSeconds(30))
        } finally {
            InterstitialSafeTimer.intervalTimeInMs = 15_000
        }
        assertEquals(1, movedOn)
        // the ad was loaded, shown behind the loading dialog and closed, not timed out
        assertFalse(SplashIntersAds.timedOut)
        // The dialog exists, so the ad went through it, and it is no longer showing once the ad
        // closed.
        assertFalse(SplashIntersAds.loadingDialog!!.isShowing)
        // None means the splash ad was used up; a Ready native chat ad shows that the free path
        // loaded it as well.
        assertEquals(AdStatus.None, AdProvider.intersSplashPool.getStatus())
        assertEquals(AdStatus.Ready, AdProvider.nativeChatPool.getStatus())
    }
}
