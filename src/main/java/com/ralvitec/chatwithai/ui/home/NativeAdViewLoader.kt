/*
 * Fills a native-ad container when invoked. If no ad is held and none is being requested, it
 * starts a load and fills the view from the callback; otherwise it fills the view at once.
 */
package com.ralvitec.chatwithai.ui.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ralvitec.chatwithai.ads.HomeNativeAdManager
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdViewLoader(private val context: Context): (View) -> Unit {
    override fun invoke(view: View) {
        // Both checks together keep a second request from starting while one is still in flight.
        if (HomeNativeAdManager.currentNativeAd == null && !HomeNativeAdManager.requestingAds.get()) {
            HomeNativeAdManager.loadAds(
                "ca-app-pub-0000000000000000/0000000000",
                context,
                object : HomeNativeAdManager.AdCallback {
                    override fun onAdLoaded(ad: NativeAd) {
                        HomeNativeAdManager.populateNativeAdView(
                            view as FrameLayout
                        )
                        view.requestLayout()
                    }
                })
        } else {
            // Also reached while a request is pending and no ad is held yet.
            HomeNativeAdManager.populateNativeAdView(
                view as FrameLayout
            )
        }
    }
}
