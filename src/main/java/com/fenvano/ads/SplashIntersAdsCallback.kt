package com.fenvano.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.State
import com.fenvano.AnalyticsManager
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.reward.RewardAdPool
import com.ralvitec.chatwithai.ui.aiart.AirArtBarBieActivity
import com.ralvitec.chatwithai.ui.aiart.AirArtDollActivity
import com.ralvitec.chatwithai.ui.aiart.AirArtFigureActivity
import com.ralvitec.chatwithai.ui.aiart.AirArtMoreActivity
import com.ralvitec.chatwithai.ui.chat.ChatActivity
import com.ralvitec.chatwithai.ui.dialog.AiArtGenDialog
import com.ralvitec.chatwithai.ui.photo_ai.PhotoAIActivity
import com.ralvitec.chatwithai.ui.photo_ai.PhotoAIScreenState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import kotlinx.coroutines.launch

/**
 * classId fixes what target and extra must be; a mismatched pairing throws ClassCastException on
 * the first cast.
 */
class SplashIntersAdsCallback(private val classId: Int, val target: Any?, val extra: Any?) :
    AdCallback() {

    /**
     * Wraps another callback as classId 0, with the wrapped callback as target and the context as
     * extra.
     */
    constructor(context: Context, callback: AdCallback) : this(0, callback, context)

    /**
     * Only classId 0 forwards nextAction; every other id ignores it.
     */
    override fun nextAction() {
        when (classId) {
            0 -> {
                (target as AdCallback).nextAction()
            }

            else -> {}
        }
    }

    private fun adPaidSplashIntersAds(adValue: AdValue?, responseInfo: ResponseInfo?) {}

    override fun adPaid(adValue: AdValue?, responseInfo: ResponseInfo?) {
        when (classId) {
            0 -> {
                adPaidSplashIntersAds(adValue, responseInfo)
            }
        }
    }

    override fun adShown(adUnitId: String) {
        when (classId) {
            0 -> {
                Handler(Looper.getMainLooper()).postDelayed({
                }, 1000)
                // Once the ad is on screen, both splash jobs are cancelled so their pending work
                // never runs.
                SplashIntersAds.splashJob?.cancel()
                SplashIntersAds.fallbackJob?.cancel()
            }

            1 -> {
                Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
                // Stamped on both show and close, so the latest value is the close time when the
                // user dismisses the ad.
                InterstitialSafeTimer.lastTimeShow = System.currentTimeMillis()
            }

            else -> super.adShown(adUnitId)
        }
    }

    override fun adClicked(adUnitId: String) {
        when (classId) {
            0 -> {

            }

            1 -> {
                // Event name is the pool's adName plus a suffix, for example "x_clicked".
                AnalyticsManager.logEvent((target as RewardAdPool).adName + "_clicked")
            }

            else -> super.adClicked(adUnitId)
        }
    }

    override fun adClosed(adUnitId: String) {
        when (classId) {
            0 -> {
                try {
                    Log.e("@@@XXX","adShown loadingDialog = ${SplashIntersAds.loadingDialog}")
                    // Dismissing a dialog whose window is already gone can throw, so a failure
                    // here must not stop the close from reaching target.
                    SplashIntersAds.loadingDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SplashIntersAds.scope.launch {
                }
                (target as AdCallback).adClosed(adUnitId)
            }


            1 -> {
                Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
                InterstitialSafeTimer.lastTimeShow = System.currentTimeMillis()
            }

            2 -> {
                analytics?.logEvent("ai_art_finish_RV", null)
                (target as AirArtBarBieActivity).apply {
                    // Reuses an existing progress dialog rather than stacking a second one;
                    // generation starts even if the user skipped the reward.
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            3 -> {
                analytics?.logEvent("ai_art_finish_RV", null)
                (target as AirArtDollActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            4 -> {
                analytics?.logEvent("ai_art_finish_RV", null)
                (target as AirArtFigureActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            5 -> {
                analytics?.logEvent("ai_art_finish_RV", null)
                (target as AirArtMoreActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            6 -> {
                // The chat screen closes only while the state value is still null.
                if ((extra as State<*>).value == null) {
                    (target as ChatActivity).finish()
                }

            }

            else -> {
                (target as PhotoAIActivity).viewModel.onEnhanceClicked(
                    (target as PhotoAIActivity),
                    (extra as PhotoAIScreenState.PhotoSelected).imagePath
                )
            }

        }
    }

    override fun adImpression(adUnitId: String) {
        when (classId) {
            0 -> {

            }

            1 -> {
                // Each impression starts loading the next reward ad, using the Activity passed as
                // extra.
                AnalyticsManager.logEvent((target as RewardAdPool).adName + "_impression")
                (target as RewardAdPool).loadAds(extra as Activity)
            }

            else -> super.adImpression(adUnitId)
        }
    }

    override fun adFailToShow(adUnitId: String, error: AdError?) {
        when (classId) {
            0 -> {
                // Reset first so a later attempt may show an ad after this failure.
                SplashIntersAds.canShowAd = true
                (target as AdCallback).adFailToShow(adUnitId, error)
                // Set after the wrapped callback has handled the failure, so observers of
                // showStatus see FAIL only afterwards.
                SplashIntersAds.showStatus.value = SplashIntersAds.ShowStatus.FAIL
                try {
                    SplashIntersAds.loadingDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {

            }

            // A failed show is handled like a close: the art generation still runs with the same
            // prompt.
            2 -> {
                super.adFailToShow(adUnitId, error)
                (target as AirArtBarBieActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            3 -> {
                super.adFailToShow(adUnitId, error)
                (target as AirArtDollActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            4 -> {
                super.adFailToShow(adUnitId, error)
                (target as AirArtFigureActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            5 -> {
                super.adFailToShow(adUnitId, error)
                (target as AirArtMoreActivity).apply {
                    if (aiArtGenDialog == null) {
                        aiArtGenDialog = AiArtGenDialog()
                        aiArtGenDialog?.show(supportFragmentManager, "AiArtGenDialog")
                    }
                    homeViewModel.onGenerateClicked(this, extra as String)
                }
            }

            6 -> {
                super.adFailToShow(adUnitId, error)
                if ((extra as State<*>).value == null) {
                    (target as ChatActivity).finish()
                }
            }

            else -> super.adFailToShow(adUnitId, error)
        }
    }

    /**
     * Load failures for classIds 2 to 5 fall back to the base handler; classId 1 drops them.
     */
    override fun adFailed(adUnitId: String, error: AdError) {
        when (classId) {
            0 -> {
                SplashIntersAds.canShowAd = true
                (target as AdCallback).adFailed(adUnitId, error)
            }
            1 -> {

            }

            2 -> {
                super.adFailed(adUnitId, error)
            }

            3 -> {
                super.adFailed(adUnitId, error)
            }

            4 -> {
                super.adFailed(adUnitId, error)
            }

            5 -> {
                super.adFailed(adUnitId, error)
            }

            else -> super.adFailed(adUnitId, error)
        }
    }
}
