/*
 * Rewarded pool. Its load() and the load inside showAds both go through tryLoadAdFromPool. showAds
 * takes a ready unit's RewardedAd out of the unit, marks the unit Shown and shows it, and logs
 * clicks and impressions as analytics events named after the pool. It restarts
 * InterstitialSafeTimer on show and dismiss, so a rewarded ad also starts the gap that
 * reallyShowInter checks for interstitials.
 */
package com.fenvano.ads.reward

import android.app.Activity
import android.content.Context
import android.util.Log
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdPool
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.interstitial.InterstitialSafeTimer
import com.fenvano.ads.utils.DialogUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ralvitec.chatwithai.utils.AnalyticsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import openad.loader.tryLoadAdFromPool

/** Rewarded ad units tried in order; each impression starts loading the next ad. */
class RewardAdPool(name: String, vararg adUnits: RewardAdUnit) :
    AdPool<RewardAdUnit>(name, adUnits.toList(), { it.status }) {

    override suspend fun load(context: Context, timeout: Long, retries: Int, callback: AdCallback?) =
        tryLoadAdFromPool(context, timeout, retries, callback)

    /**
     * Shows the first ready ad, loading one first (behind a loading dialog if [isShowLoadingAds])
     * when [isNeedLoadingAds] and none is ready. [onUserEarnedReward] runs once per granted reward;
     * [onDismissAdsFullScreenContent] runs once the ad is gone, or at once when there is none.
     */
    fun showAds(
        activity: Activity,
        isNeedLoadingAds: Boolean,
        isShowLoadingAds: Boolean,
        onUserEarnedReward: (RewardItem) -> Unit,
        onDismissAdsFullScreenContent: () -> Unit,
    ) {
        scope.launch {
            if (isNeedLoadingAds && getStatus() != AdStatus.Ready) {
                val dialog = if (isShowLoadingAds) DialogUtils.showFullScreenDialog(activity) else null
                // This calls tryLoadAdFromPool directly rather than loadAds, so the enabled and
                // Loading/Ready guards there do not apply.
                tryLoadAdFromPool(activity.applicationContext, 25_000L, 2, null)
                // Holds the dialog until the merged status leaves Loading, whatever the outcome.
                statusFlow.first { it != AdStatus.Loading }
                dialog?.dismiss()
            }
            val unit = getAd(activity, false)
            // as RewardedAd? lets a null ad through; a non-null ad of another type would throw
            // ClassCastException.
            val rewardedAd = unit?.ad as RewardedAd?
            if (unit == null || rewardedAd == null) {
                // With nothing to show, the dismiss callback still runs so the caller goes on;
                // onUserEarnedReward does not run in that case.
                onDismissAdsFullScreenContent()
                return@launch
            }
            // The ad leaves the unit before show, so a second showAds cannot show the same
            // RewardedAd; Shown stops getAd from returning this unit.
            unit.ad = null
            unit.status.value = AdStatus.Shown
            rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
                    InterstitialSafeTimer.startTimer()
                }

                override fun onAdClicked() {
                    // Event name is the pool's name plus a suffix, for example "x_clicked".
                    AnalyticsManager.logEvent(name + "_clicked")
                }

                override fun onAdImpression() {
                    // Each impression starts loading the next reward ad.
                    AnalyticsManager.logEvent(name + "_impression")
                    // The unit is Shown here, so its status no longer holds the pool at Ready.
                    // loadAds still returns without loading if another unit is Ready or Loading.
                    loadAds(activity)
                }

                override fun onAdDismissedFullScreenContent() {
                    Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
                    InterstitialSafeTimer.startTimer()
                    // Only a unit still at Shown goes back to None; if the reload started at
                    // impression has already moved it to Loading or Ready, that status is kept.
                    unit.status.compareAndSet(AdStatus.Shown, AdStatus.None)
                    onDismissAdsFullScreenContent()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    unit.status.compareAndSet(AdStatus.Shown, AdStatus.None)
                    onDismissAdsFullScreenContent()
                }
            }
            // The reward reaches the caller through this listener, separately from the dismiss
            // callback.
            rewardedAd.show(activity) { onUserEarnedReward(it) }
        }
    }
}
