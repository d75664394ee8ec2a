/*
 * Decorates a splash AdCallback. nextAction, adClosed, adFailToShow and adFailed are forwarded to
 * the wrapped callback, and the show, close and failure paths also touch shared state in
 * SplashIntersAds: splashJob and fallbackJob, loadingDialog, the canShowAd flag and showStatus.
 * Clicks and impressions keep the base class's empty methods and never reach the wrapped callback.
 */
package com.fenvano.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenvano.ads.base.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import kotlinx.coroutines.launch

/**
 * Wraps the splash's own callback around the splash interstitial: once the ad is on screen the
 * splash's load and timeout jobs stop; a close or a failure dismisses the loading dialog and goes
 * on to [callback].
 */
class SplashAdCallback(private val context: Context, private val callback: AdCallback) : AdCallback() {

    override fun nextAction() {
        callback.nextAction()
    }

    private fun adPaidSplashIntersAds(adValue: AdValue?, responseInfo: ResponseInfo?) {}

    override fun adPaid(adValue: AdValue?, responseInfo: ResponseInfo?) {
        adPaidSplashIntersAds(adValue, responseInfo)
    }

    override fun adShown(adUnitId: String) {
        Handler(Looper.getMainLooper()).postDelayed({
        }, 1000)
        // Once the ad is on screen, both splash jobs are cancelled so their pending work never
        // runs.
        SplashIntersAds.splashJob?.cancel()
        SplashIntersAds.fallbackJob?.cancel()
    }

    override fun adClosed(adUnitId: String) {
        try {
            Log.e("@@@XXX","adShown loadingDialog = ${SplashIntersAds.loadingDialog}")
            // Dismissing a dialog whose window is already gone can throw, so a failure here must
            // not stop the close from reaching callback.
            SplashIntersAds.loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SplashIntersAds.scope.launch {
        }
        // Forwarded last, after the dismiss has been tried, whether or not that dismiss threw.
        callback.adClosed(adUnitId)
    }

    override fun adFailToShow(adUnitId: String, error: AdError?) {
        // Reset first so a later attempt may show an ad after this failure.
        SplashIntersAds.canShowAd = true
        callback.adFailToShow(adUnitId, error)
        // Set after the wrapped callback has handled the failure, so observers of showStatus see
        // FAIL only afterwards.
        SplashIntersAds.showStatus.value = SplashIntersAds.ShowStatus.FAIL
        // Here the dismiss comes after the forward and after showStatus is set, unlike in
        // adClosed, so those run while the loading dialog may still be up.
        try {
            SplashIntersAds.loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun adFailed(adUnitId: String, error: AdError) {
        // A failed load also resets canShowAd, but unlike a failed show it leaves showStatus and
        // the loading dialog as they are.
        SplashIntersAds.canShowAd = true
        callback.adFailed(adUnitId, error)
    }
}
