/*
 * Holds shared interstitial and app-open ad references plus two show flags for the whole process;
 * init has an empty body.
 */
package com.fenvano.ads

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialSplashManager {
    // Interstitial
    var interstitialAd: InterstitialAd? = null
    var appOpenAd: AppOpenAd? = null
    var isShowInterstitial = false
    var isShowOpen = false

    fun init(adUnit: String, adOpenUnit: String) {
    }

    /**
     * Sets both flags to true, and nothing in this object sets them back to false.
     */
    fun nextScreen() {
        isShowInterstitial = true
        isShowOpen = true
    }
}
