/*
 * Interstitial pool. Its load() and the load inside showAds both go through loadPool, and showAds
 * hands the unit that getAd picks to delayedShowInter. reallyShowInter puts an ad on screen: it
 * takes the ad out of its unit, marks the unit Shown and wires the SDK's events to the callback.
 * It restarts InterstitialSafeTimer on both show and dismiss.
 */
package com.fenvano.ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads.interstitial.delayedShowInter
import app.ads.interstitial.loadPool
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdPool
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.utils.DialogUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Interstitial units tried in order; the first that loads serves the next show. */
class IntersAdPool(name: String, vararg adUnits: IntersAdUnit) :
    AdPool<IntersAdUnit>(name, adUnits.toList(), { it.status }) {

    override suspend fun load(context: Context, timeout: Long, retries: Int, callback: AdCallback?) =
        loadPool(this, context, timeout, retries, callback)

    /**
     * Shows the first ready ad. With [isNeedLoadingAds] a pool holding none loads one first, behind
     * a full-screen loading dialog if [isShowLoadingAds]. Every outcome reaches [callback] (closed,
     * failed to show or failed to load), so the caller can go on.
     */
    fun showAds(activity: Activity, isNeedLoadingAds: Boolean, isShowLoadingAds: Boolean, callback: AdCallback?) {
        scope.launch {
            if (isNeedLoadingAds && getStatus() != AdStatus.Ready) {
                val dialog = if (isShowLoadingAds) DialogUtils.showFullScreenDialog(activity) else null
                // This calls loadPool directly rather than loadAds, so the enabled check and the
                // Loading/Ready guard in loadAds do not apply here.
                loadPool(this@IntersAdPool, activity.applicationContext, 25_000L, 2, null)
                // Suspends until the merged status is anything but Loading, so the dialog stays up
                // for the whole load, whatever its outcome.
                statusFlow.first { it != AdStatus.Loading }
                dialog?.dismiss()
            }
            // With loadIfNotExist false, a pool with no ready unit passes null on and starts no
            // further load.
            delayedShowInter(this@IntersAdPool, activity, getAd(activity, false), false, callback)
        }
    }

    /** Shows [unit]'s ad; unless [force], only once InterstitialSafeTimer's interval has passed. */
    fun reallyShowInter(activity: Activity, unit: IntersAdUnit?, force: Boolean, callback: AdCallback?) {
        val ad = unit?.ad
        if (ad == null) {
            // A missing ad is reported as a load failure with the no-fill code, and the pool name
            // stands where a unit id would go.
            callback?.adFailed(name, AdError(AdRequest.ERROR_CODE_NO_FILL, "No ad ready in $name", "com.fenvano.ads"))
            return
        }
        // Too soon after the last interstitial, the caller hears adClosed, so its flow goes on as
        // if the ad had come and gone.
        if (!force && !InterstitialSafeTimer.getSafeForShowInterAd()) {
            callback?.adClosed(unit.adUnitId)
            return
        }
        // The ad leaves the unit before show, so a second call finds null and cannot show the same
        // ad twice; Shown stops getAd from handing this unit out.
        unit.ad = null
        unit.status.value = AdStatus.Shown
        ad.setOnPaidEventListener { callback?.adPaid(it, ad.responseInfo) }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                InterstitialSafeTimer.startTimer()
                callback?.adShown(unit.adUnitId)
            }

            override fun onAdImpression() {
                callback?.adImpression(unit.adUnitId)
            }

            override fun onAdClicked() {
                callback?.adClicked(unit.adUnitId)
            }

            override fun onAdDismissedFullScreenContent() {
                // The timer restarts on dismiss too, so the gap is counted from when the user left
                // the ad.
                InterstitialSafeTimer.startTimer()
                // compareAndSet moves the unit back to None only if it is still Shown, so a load
                // that has already set Loading or Ready is not overwritten.
                unit.status.compareAndSet(AdStatus.Shown, AdStatus.None)
                callback?.adClosed(unit.adUnitId)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                unit.status.compareAndSet(AdStatus.Shown, AdStatus.None)
                callback?.adFailToShow(unit.adUnitId, adError)
            }
        }
        ad.show(activity)
    }
}
