/*
 * Runs a caller-supplied continuation behind an optional interstitial from the shared pool. The ad
 * is attempted only when the inter-all preference is on, and the continuation then runs from
 * whichever outcome callback fires.
 */
package com.ralvitec.chatwithai.ui.home

import com.fenvano.ads.base.AdCallback
import com.ralvitec.chatwithai.ads.AdProvider
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.utils.AnalyticsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

class ShowInterAction(private val fragment: HomeFragment) : ((() -> Unit) -> Unit) {
    override fun invoke(finishInterAd: () -> Unit) {
        // Unlike the photo and video actions, this checks neither premium status nor the home
        // preference, so getInterAll alone decides whether an ad is attempted.
        if (AppPreferences.getInterAll()) {
            AdProvider.intersAllPool.showAds(
                fragment.requireActivity(), true, true, object : AdCallback() {
                    override fun adClosed(adUnitId: String) {
                        super.adClosed(adUnitId)
                        finishInterAd()
                    }

                    override fun adFailToShow(adUnitId: String, error: AdError) {
                        super.adFailToShow(adUnitId, error)
                        finishInterAd()
                    }

                    override fun adFailed(adUnitId: String, error: AdError) {
                        super.adFailed(adUnitId, error)
                        finishInterAd()
                    }

                    override fun adPaid(value: AdValue, info: ResponseInfo) {
                        super.adPaid(value, info)
                        AnalyticsManager.onAdPaid(
                            "HomeTabInterAll",
                            "ca-app-pub-0000000000000000/0000000000",
                            value,
                            info
                        )
                    }
                })
        } else {
            // Runs synchronously here, while in the ad path it runs later from a callback, so
            // callers must not assume it has run when invoke returns.
            finishInterAd()
        }
    }
}
