/*
 * On each return to the app, shows an interstitial from adPool, loading one first behind a loading
 * dialog when none is ready.
 */
package com.fenvano.ads.interstitial

import android.app.Activity
import com.fenvano.ads.openapp.AppOpenResumeManager

/** Interstitials from [adPool] on each return to the app (see AppOpenResumeManager). */
object AppOpenAdInterManager : AppOpenResumeManager() {
    var adPool: IntersAdPool? = null

    override fun showAd(activity: Activity) {
        adPool?.showAds(activity, true, true, null)
    }
}
