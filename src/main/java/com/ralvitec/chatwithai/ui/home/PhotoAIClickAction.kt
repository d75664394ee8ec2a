/*
 * Handles the photo AI entry on the home screen. Free users with both interstitial preferences
 * enabled see an ad from the shared pool first, and everyone else goes straight to
 * PhotoAIActivity. The closed, fail-to-show and failed callbacks each open the activity, so the ad
 * sits in front of navigation rather than replacing it. Paid events are logged under their own
 * placement name.
 */
package com.ralvitec.chatwithai.ui.home

import android.content.Intent
import androidx.compose.runtime.State
import com.fenvano.ads.base.AdCallback
import com.ralvitec.chatwithai.ads.AdProvider
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.photo_ai.PhotoAIActivity
import com.ralvitec.chatwithai.utils.AnalyticsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

/**
 * isPremium is a Compose State read at click time, so it reflects the latest premium status rather
 * than the value at construction.
 */
class PhotoAIClickAction(
    private val fragment: HomeFragment,
    private val isPremium: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Short-circuits on premium, so premium users never reach the preference reads. Turning
        // off either preference also skips the ad.
        if (!isPremium.value && AppPreferences.getInterAll() && AppPreferences.getInterHome()) {
            AdProvider.intersAllPool.showAds(
                fragment.requireActivity(), true, true, object : AdCallback() {
                    override fun adClosed(adUnitId: String) {
                        super.adClosed(adUnitId)
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                PhotoAIActivity::class.java
                            )
                        )
                    }

                    override fun adFailToShow(adUnitId: String, error: AdError) {
                        super.adFailToShow(adUnitId, error)
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                PhotoAIActivity::class.java
                            )
                        )
                    }

                    // Covers the case where no ad could be loaded, so the user still reaches the
                    // screen.
                    override fun adFailed(adUnitId: String, error: AdError) {
                        super.adFailed(adUnitId, error)
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                PhotoAIActivity::class.java
                            )
                        )
                    }

                    override fun adPaid(
                        value: AdValue,
                        info: ResponseInfo
                    ) {
                        super.adPaid(value, info)
                        // Reports revenue only; navigation is left to the closing callback.
                        AnalyticsManager.onAdPaid(
                            "HomeEnhancerInterAll",
                            "ca-app-pub-0000000000000000/0000000000",
                            value,
                            info
                        )
                    }
                })
        } else {
            fragment.startActivity(Intent(fragment.requireActivity(), PhotoAIActivity::class.java))
        }
    }
}
