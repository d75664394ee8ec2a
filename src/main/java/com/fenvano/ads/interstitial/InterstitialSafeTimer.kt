/*
 * Global cooldown between interstitials. startTimer stamps the current time, and
 * getSafeForShowInterAd is true only once strictly more than intervalTimeInMs has passed since
 * then, so it is true before any stamp.
 */
package com.fenvano.ads.interstitial

import android.util.Log

// Ngăn quảng cáo interstitial liên tục
object InterstitialSafeTimer {

    var intervalTimeInMs: Int = 15000

    private var lastShownTime = 0L

    fun startTimer() {
        Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
        lastShownTime = System.currentTimeMillis()
    }

    fun getSafeForShowInterAd() : Boolean {
        return System.currentTimeMillis() - lastShownTime > intervalTimeInMs
    }
}
