/*
 * Loads one AdMob native ad at a time into shared singleton state and later binds it into a
 * layout. loadAds records the unit id, raises requestingAds and sends a request. On success the ad
 * is stored in currentNativeAd, the flag is cleared and the ad goes to the caller's AdCallback; a
 * failure only clears the flag. populateNativeAdView, called afterwards on a container holding a
 * shimmer placeholder and a NativeAdView, fills whichever asset views the layout has from
 * currentNativeAd. Because the state lives in an object, every screen shares the last loaded ad.
 */
package com.ralvitec.chatwithai.ads

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ralvitec.chatwithai.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared state for one native ad slot. populateNativeAdView reads only currentNativeAd, so it
 * shows nothing until that field holds an ad.
 */
object HomeNativeAdManager {
    /**
     * True from just before a request is sent until it succeeds or fails; loadAds itself never
     * reads it, so skipping a second request is up to callers.
     */
    val requestingAds = AtomicBoolean(false)
    var nativeAdUnit = ""
    /**
     * Set only by a successful load and never cleared in this object, so a later success replaces
     * it and a failure keeps the old ad.
     */
    var currentNativeAd: NativeAd? = null
    /**
     * Each call builds a new AdLoader, even while another request is in flight; whichever request
     * succeeds last owns currentNativeAd.
     */
    fun loadAds(
        nativeAdUnit: String,
        context: Context,
        callback: AdCallback
    ) {
        Log.i("@@@HomeNativeAd", "Request Ads")
        this.nativeAdUnit = nativeAdUnit
        // Video creatives start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        val adLoader = AdLoader.Builder(context, this.nativeAdUnit)
            .forNativeAd { ad ->
                currentNativeAd = ad
                requestingAds.set(false)
                callback.onAdLoaded(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    requestingAds.set(false)
                }
            })
            .withNativeAdOptions(adOptions)
            .build()
        // Set just before loadAd, so the flag is already true once the request is sent.
        requestingAds.set(true)
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The container must hold views with ids shimmer_view_container and native_ad_view; only the
     * asset views inside the ad view are optional.
     */
    fun populateNativeAdView(adsNativeContainer: FrameLayout) {
        // With no ad yet, the container keeps its shimmer placeholder and the ad view stays as
        // laid out.
        if (currentNativeAd == null) {
            Log.i("@@@HomeNativeAd", "currentNativeAd null => not show")
            return
        }

        Log.i("@@@HomeNativeAd", "ad shown")

        // The placeholder is swapped for the ad view only once an ad is in hand.
        adsNativeContainer.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility =
            View.GONE
        val adView = adsNativeContainer.findViewById<NativeAdView>(R.id.native_ad_view)
        adView.visibility = View.VISIBLE

        val headLineView = adView.findViewById<TextView>(R.id.ad_headline)
        val priceView = adView.findViewById<TextView>(R.id.ad_price)
        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        val iconView = adView.findViewById<ImageView>(R.id.ad_logo)
        val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)

        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)


        // Each asset view is optional in the layout. A missing one is skipped and never registered
        // with the NativeAdView.
        if (headLineView != null) {
            // The headline has no null branch: a null headline leaves the text empty while the
            // view stays visible.
            headLineView.text = currentNativeAd?.headline
            adView.headlineView = headLineView
        }

        if (bodyView != null) {
            bodyView.text = currentNativeAd?.body
            // Body uses INVISIBLE, not GONE, so its space stays reserved. Price, icon and call to
            // action collapse with GONE.
            bodyView.visibility = if (currentNativeAd?.body == null) View.INVISIBLE else View.VISIBLE
            adView.bodyView = bodyView
        }

        if (priceView != null) {
            priceView.text = currentNativeAd?.price
            priceView.visibility = if (currentNativeAd?.price == null) View.GONE else View.VISIBLE
            adView.priceView = priceView
        }
        if (iconView != null) {
            // A null icon gives a null drawable, which clears the image, and the view is then
            // hidden.
            iconView.setImageDrawable(currentNativeAd?.icon?.drawable)
            iconView.visibility = if (currentNativeAd?.icon == null) View.GONE else View.VISIBLE
            adView.iconView = iconView
        }

        if (advertiserView != null) {
            // Visibility here is only ever set to VISIBLE. With an advertiser its text is used;
            // with none but a store, the store text; with neither, text and visibility stay as the
            // layout left them.
            currentNativeAd?.advertiser?.let {
                advertiserView.text = it
                advertiserView.visibility = View.VISIBLE
            }
            adView.advertiserView = advertiserView
            // Fall back to the store name when there is no advertiser
            if (currentNativeAd?.advertiser == null) {
                currentNativeAd?.store?.let {
                    advertiserView.text = it
                    advertiserView.visibility = View.VISIBLE
                }
            }
        }

        if (mediaView != null) {
            // An ad without media content leaves the media view empty.
            currentNativeAd?.mediaContent?.let { mediaView.setMediaContent(it) }
            mediaView.visibility = View.VISIBLE
            adView.mediaView = mediaView
        }

        if (callToActionView != null) {
            callToActionView.text = currentNativeAd?.callToAction
            callToActionView.visibility =
                if (currentNativeAd?.callToAction == null) View.GONE else View.VISIBLE
            adView.callToActionView = callToActionView
        }

        // Bound after every asset view is registered, so the SDK sees the full set.
        currentNativeAd?.let { adView.setNativeAd(it) }

        // Only these four lose clickability. Headline, icon and call to action are left as they
        // were.
        bodyView?.isClickable = false
        priceView?.isClickable = false
        advertiserView?.isClickable = false
        mediaView?.isClickable = false

    }

    /**
     * Receives the ad that loadAds has just stored in currentNativeAd.
     */
    interface AdCallback {
        fun onAdLoaded(ad: NativeAd)
    }
}
