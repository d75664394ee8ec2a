/*
 * Shows an AdMob banner in Compose by building AdView objects in a coroutine and hosting the
 * current one through AndroidView. The coroutine creates, configures and loads a banner, publishes
 * it into adState, and then either stops or waits and replaces it, depending on
 * AppPreferences.bannerHomeCollapsMode and bannerAdsChatCollaps. The composable reads adState to
 * decide whether and what to draw. A DisposableEffect destroys whichever banner is current when
 * the composable leaves composition. Clicks suspend the next app-open ad through one of two
 * managers, and paid events go to TrackingPref.
 */
package com.ralvitec.chatwithai.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fenvano.ads.CollapsibleBannerAds
import com.fenvano.ads.interstitial.AppOpenAdInterManager
import com.fenvano.ads.openapp.AppOpenManager
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * adsUnitId and activity go into every AdView this composable builds; modifier reaches the hosting
 * AndroidView with full width added.
 */
@Composable
fun BannerAds(
    screenName: String,
    adsUnitId: String,
    activity: Activity,
    modifier: Modifier = Modifier,
) {
    // Read from preferences during composition, not observed; the effect below restarts only if a
    // later recomposition reads a different value.
    val reloadBannerHomeInterval = AppPreferences.reloadBannerHomeInterval
    val coroutineScope = rememberCoroutineScope()
    val adState = remember {
        mutableStateOf<AdView?>(null)
    }
    LaunchedEffect(reloadBannerHomeInterval) {
        coroutineScope.launch {
            // Replace the banner with a fresh one on every pass while collapsible chat banners are enabled
            while (true) {
                // Destroys the previous banner before its replacement is built.
                adState.value?.destroy()
                val adview = AdView(activity)
                val adSize = getAdSize(activity)
                adview.adUnitId = adsUnitId
                adview.setAdSize(adSize)
                val extras = Bundle()
                if (AppPreferences.bannerAdsChatCollaps) {
                    // Asks AdMob for a collapsible banner anchored at the bottom.
                    extras.putString("collapsible", "bottom")
                }
                val adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
                adview.loadAd(adRequest)
                adview.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        // A banner click leaves the app, so the app-open ad on the next resume is
                        // skipped once, using the manager that matches the configured app-open
                        // type.
                        if (AppPreferences.adsAppOpenType == "inter") {
                            AppOpenAdInterManager.disableAppOpenResumeOnce()
                        } else {
                            AppOpenManager.disableAppOpenResumeOnce()
                        }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The loaded banner can change size, so the layout is measured again.
                        adview.rootView.requestLayout()
                    }
                }
                adview.setOnPaidEventListener { adValue: AdValue ->
                    if (AppPreferences.enableSophistic) {
                        // Paid events are forwarded only when enableSophistic is set.
                        TrackingPref.trackPaidEventTracking(adview.context, adValue)
                    }
                }
                // A state write from the coroutine schedules recomposition, which hands this
                // AdView to the key block below.
                adState.value = adview
                // Banners are reloaded only in home collapsible mode, each after the wait; otherwise
                // the first banner is kept.
                if (AppPreferences.bannerHomeCollapsMode) {
                    // Execution reaches this wait only with bannerHomeCollapsMode on, and the loop
                    // goes on only if bannerAdsChatCollaps is on too. With the default 30_000 ms,
                    // each banner shows for about 30 s before the next pass destroys it and builds
                    // another.
                    delay(reloadBannerHomeInterval)
                } else {
                    break
                }
                // Ends the loop if the coroutine was cancelled, instead of building another
                // banner.
                if (!isActive) break
                // With collapsible chat banners off, the first banner is kept and the loop ends.
                if (!AppPreferences.bannerAdsChatCollaps) break
            }
        }
    }
    // The banner shown last goes with the composable.
    DisposableEffect(Unit) {
        onDispose { adState.value?.destroy() }
    }
    // Nothing is drawn until the first AdView exists.
    if (adState.value == null) return
    // Keyed on the current banner so a replaced AdView gets its own view host
    key(adState.value) {
        // remember is keyed on the state holder, which stays the same object, so each key block
        // makes its factory once. adState.value is non-null here because of the early return
        // above.
        val factory = remember(adState) {
            { context: Context ->
                adState.value!!
            }
        }
        AndroidView(
            factory = factory,
            modifier = modifier.fillMaxWidth(),
        )
    }
}

/** The banner size for the activity's full width (the anchored adaptive size). */
internal fun getAdSize(activity: Activity): AdSize = CollapsibleBannerAds.getAdaptiveAdSize(activity)
