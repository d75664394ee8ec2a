/*
 * Loads Google Mobile Ads native ads for one placement and binds them into a view. loadAd drives
 * the flow: it checks shouldLoadAd, marks status Loading, then repeats fetchAd inside one overall
 * timeout until an ad arrives or the retries run out, and ends at Ready or Failure. fetchAd turns
 * the callback-based AdLoader into a suspending call that resumes with the ad or null. showAd then
 * reads the stored ad and fills the asset views of a NativeAdView in the given container, and
 * release destroys that ad, so loadAd must succeed before showAd shows anything.
 */
package com.fenvano.ads.native_

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.base.AdUnit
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

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * adUnitId goes both to the base class and to each AdLoader; placement only labels log lines.
 */
class NativeAdUnit(private val adUnitId: String,
                   private val placement: String,
                   val callback: AdCallback,
) : AdUnit(adUnitId) {
    private val logTag = "ads_NativeAdUnit"
    private val enabled = true

    // Requests a single native ad; resumes with null when loading fails.
    internal suspend fun fetchAd(context: Context): NativeAd? = suspendCancellableCoroutine { continuation ->
        Log.i(logTag, "fetchAd $placement")
        val adRequest = AdRequest.Builder().build()
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                if (continuation.isActive) {
                    // Resuming only while active keeps a second callback from resuming an already
                    // finished continuation.
                    continuation.resume(nativeAd)
                } else {
                    // A cancelled caller never receives this ad, so it is destroyed here instead
                    // of being left undestroyed.
                    nativeAd.destroy()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.i(logTag, "onAdFailedToLoad $placement: ${error.message}")
                    if (continuation.isActive) {
                        // Failure resumes with null rather than throwing, which lets loadAd's loop
                        // move on to the next attempt.
                        continuation.resume(null)
                    }
                }
            })
            .withNativeAdOptions(nativeAdOptions)
            .build()
        adLoader.loadAd(adRequest)
        // Cancellation, including the timeout in loadAd, only logs here; an ad delivered
        // afterwards fails the isActive check and is destroyed, not returned.
        continuation.invokeOnCancellation {
            Log.i(logTag, "fetchAd cancelled $placement")
        }
    }

    suspend fun loadAd(context: Context, timeout: Long, maxRetry: Int, adCallback: AdCallback?): Boolean {
        if (!shouldLoadAd()) {
            Log.i(logTag, "loadAd: $placement doesn't need to be loaded")
            // Returns true without touching status, so callers treat "already loaded or not
            // needed" the same as success.
            return true
        }

        // Status is set before any waiting, so observers see Loading for the whole timeout window.
        status.value = AdStatus.Loading

        // The timeout covers all attempts together, not each one: with timeout 5000 and attempts
        // failing after 2000 each, the third attempt is cut off at 5000 and the block yields null.
        val resultAd = withTimeoutOrNull(timeout) {
            // One initial attempt followed by up to maxRetry retries.
            var nativeAd: NativeAd? = null
            var attempt = 0
            // With maxRetry 2, attempt runs 0, 1, 2, giving at most three fetchAd calls; a
            // negative maxRetry gives none.
            while (nativeAd == null && attempt <= maxRetry) {
                nativeAd = fetchAd(context)
                attempt++
            }
            nativeAd
        }

        if (resultAd != null) {
            // The ad and its load time are kept in the base-class fields that showAd and release
            // later read.
            ad = resultAd
            loadedAt = System.currentTimeMillis()

            status.value = AdStatus.Ready

            return true
        }
        status.value = AdStatus.Failure

        return false
    }

    override fun release() {
        (ad as? NativeAd)?.destroy()
        super.release()
    }

    fun showAd(container: View) {
        // Returns silently when the container has no NativeAdView or nothing NativeAd-typed has
        // been loaded.
        val nativeAdView = container.findViewById<NativeAdView>(R.id.native_ad_view) ?: return
        val nativeAd = (ad as? NativeAd) ?: return

        Log.i(logTag, "ads_showAd $placement")

        container.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
        nativeAdView.visibility = View.VISIBLE

        // Asset views are registered with the NativeAdView before they are filled and before
        // setNativeAd is called.
        nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
        nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

        // Each asset sits in its own try block, so a missing or wrongly typed view skips only that
        // asset.
        try {
            (nativeAdView.headlineView as TextView).text = nativeAd.headline
        } catch (ignored: Exception) {
        }


        // Optional assets are hidden when the ad doesn't provide them.
        try {
            // A missing body or media uses INVISIBLE and keeps its layout space, while the icon,
            // price, stars and advertiser use GONE and collapse.
            if (nativeAd.body == null) {
                nativeAdView.bodyView?.visibility = View.INVISIBLE
            } else {
                nativeAdView.bodyView?.visibility = View.VISIBLE
                (nativeAdView.bodyView as TextView).text = nativeAd.body
            }
        } catch (ignored: Exception) {
        }

        try {
            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.callToActionView!!.visibility = View.VISIBLE
                (nativeAdView.callToActionView as TextView).text = nativeAd.callToAction
            }
        } catch (ignored: Exception) {
        }

        try {
            if (nativeAd.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                nativeAdView.iconView?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }

        try {
            if (nativeAd.price == null) {
                nativeAdView.priceView!!.visibility = View.GONE
            } else {
                nativeAdView.priceView!!.visibility = View.VISIBLE
                (nativeAdView.priceView as TextView).text = nativeAd.price
            }
        } catch (ignored: Exception) {
        }

        try {
            if (nativeAd.starRating == null) {
                nativeAdView.starRatingView!!.visibility = View.GONE
            } else {
                (nativeAdView.starRatingView!! as RatingBar).rating = nativeAd.starRating?.toFloat()!!
                nativeAdView.starRatingView?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }

        try {
            if (nativeAd.advertiser == null) {
                nativeAdView.advertiserView?.visibility = View.GONE
            } else {
                (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
                nativeAdView.advertiserView?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }

        try {
            if (nativeAd.mediaContent == null) {
                nativeAdView.mediaView?.visibility = View.INVISIBLE
                // The scale type is set even while the media view is hidden.
                nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            } else {
                nativeAdView.mediaView?.setMediaContent(nativeAd.mediaContent)
                nativeAdView.mediaView?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        nativeAdView.setNativeAd(nativeAd)

        // These run after setNativeAd, so these three views end up with isClickable false whatever
        // the registration did.
        nativeAdView.priceView?.isClickable = false
        nativeAdView.starRatingView?.isClickable = false
        nativeAdView.advertiserView?.isClickable = false
    }
}
