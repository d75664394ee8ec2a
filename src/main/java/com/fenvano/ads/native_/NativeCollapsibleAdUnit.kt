/*
 * Loads one native ad through AdLoader and binds it into a NativeAdView layout with a collapsible
 * media area. loadAd sets the status to Loading, calls fetchAd repeatedly with back-off inside one
 * overall timeout, and on success stores the ad and marks it Ready. fetchAd turns the SDK's load
 * callbacks into a suspend result, and its listener later forwards clicks, closes, failures and
 * impressions to adCallback. showAd only works after a load has stored adInstance, and the close
 * icon it wires up calls hideAdViews.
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
import com.fenvano.ads.openapp.AppOpenManager
import com.fenvano.baseads.R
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.math.min
import kotlin.math.pow

/**
 * When reloadAfterAdsClicked is true, every click starts a fresh load in the background.
 * adCallback receives the listener events of every ad this unit fetches.
 */
class NativeCollapsibleAdUnit(
    val id: String,
    val reloadAfterAdsClicked: Boolean = true,
    private val alias: String? = null,
    private val adCallback: AdCallback<NativeAd>? = null,
) : AdUnit<NativeAd>(id) {

    /**
     * Tag shared by every Log call in this unit.
     */
    private val logTag = "ads_NativeAdUnit"
    /**
     * Returns true when no load is needed or an ad arrives, and false otherwise. The timeout
     * covers all attempts and delays together, not each attempt. For example, with timeout 25000
     * and retries 2, three fetches plus the 1 s and 2 s waits must all finish within 25 s.
     */
    override suspend fun loadAd(
        context: Context,
        timeout: Long,
        retries: Int,
        adLoadCallback: AdCallback<NativeAd>?
    ): Boolean {

        // Status and the stored ad stay as they are on this path.
        if (!shouldLoadAd()) {
            Log.i(logTag, "loadAd: $alias doesn't need to be loaded")
            return true
        }
        // Every path below ends by replacing Loading with Ready or Failure.
        _adStatus.value = AdStatus.Loading

        // When the timeout elapses, withTimeoutOrNull cancels the pending fetch and yields null,
        // so it counts as a failure.
        val ad = withTimeoutOrNull(timeout) {
            var triesLeft = retries
            var ad = fetchAd(context)
            // Retry with an exponential back-off after each further attempt.
            while (ad == null && triesLeft > 0) {
                withContext(Dispatchers.Default) {
                    // Delay grows as 2^n seconds and is capped at 2^retries. With retries = 2 it
                    // waits 1 s before the second attempt and 2 s before the third.
                    delay(TimeUnit.SECONDS.toMillis(2.0.pow(min(retries, retries - triesLeft)).toLong()))
                }
                ad = fetchAd(context)
                triesLeft--
            }
            ad
        }
        // The stored ad is kept together with its load time in milliseconds.
        if (ad != null) {
            adInstance = ad
            adLoadedTimestamp = System.currentTimeMillis()
            _adStatus.value = AdStatus.Ready
            return true
        }
        // Reached both on timeout and when every attempt returned null.
        _adStatus.value = AdStatus.Failure
        return false
    }

    /**
     * Suspends until the SDK delivers an ad (result is the ad) or reports a load error (result is
     * null), which loadAd treats as a failed attempt. Each call builds a new AdLoader and
     * listener.
     */
    private suspend fun fetchAd(context: Context): NativeAd? =
        suspendCancellableCoroutine { cont ->

            Log.i(logTag, "fetchAd $alias")
            // Resuming with onCancellation destroys an ad that arrives after the caller was
            // cancelled, so it is not left alive.
            val adLoader =
                AdLoader.Builder(context, id)
                    .forNativeAd { ad ->
                        cont.resume(ad, onCancellation = {
                            ad?.destroy()
                        })
                    }.withAdListener(object : AdListener() {
                        // Click events arrive while the ad is on screen, long after fetchAd has
                        // returned.
                        override fun onAdClicked() {
                            super.onAdClicked()
                            Log.i(logTag, "$alias onAdClicked")
                            AppOpenManager.disableAppOpenResumeOnce()
                            // The reload runs in GlobalScope with a 25 s timeout and 2 retries, so
                            // it is not tied to any screen's lifetime.
                            if (reloadAfterAdsClicked) {
                                GlobalScope.launch {
                                    loadAd(context, 25000L, 2)
                                }
                            }
                            adCallback?.adClicked(id)
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            Log.i(logTag, "$alias onAdClosed")
                            adCallback?.adClosed(id)
                        }

                        // Resuming with null lets loadAd move on to its next retry.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            Log.i(logTag, "$alias onAdFailedToLoad")
                            adCallback?.adFailed(id, adError)
                            cont.resume(null)
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            Log.i(logTag, "$alias onAdImpression")
                            adCallback?.adImpression(id)
                            // Shown replaces Ready once the SDK records an impression.
                            _adStatus.value = AdStatus.Shown
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(
                        VideoOptions.Builder().setStartMuted(true).build()
                    ).build())
                    .build()

            // The request is sent only after the listener and options are attached.
            adLoader.loadAd(AdRequest.Builder().build())
            // The handler itself does no cleanup; late ads are handled by the onCancellation given
            // to resume.
            cont.invokeOnCancellation { }
        }

    /**
     * The held ad is destroyed before the base class releases its own state.
     */
    override fun release() {
        adInstance?.destroy()
        super.release()
    }

    /**
     * Needs a container holding native_ad_view. It returns without changes if that view or a
     * loaded ad is missing. The shimmer placeholder is hidden once the ad view is made visible.
     */
    fun showAd(container: View) {
        val nativeAdView = container.findViewById<NativeAdView>(R.id.native_ad_view) ?: return
        val nativeAd = adInstance ?: return
        Log.i(logTag, "ads_showAd $alias")
        container.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE
        nativeAdView.visibility = View.VISIBLE

        // Assigning the asset views tells the SDK which child views show which assets. This has to
        // happen before nativeAd is assigned at the end.
        nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
        nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)
        val ivClose = nativeAdView.findViewById<ImageView>(R.id.iv_close)

        // Each asset is bound in its own try, so a missing or wrongly typed view skips only that
        // asset.
        try {
            (nativeAdView.headlineView as TextView).text = nativeAd.headline
        } catch (ignored: Exception) {
        }

        try {
            // A missing body uses INVISIBLE, so its space is kept. Missing icon, price, rating and
            // advertiser use GONE, so their space collapses.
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

        // The icon view is filled with the image's drawable before it is made visible.
        try {
            if (nativeAd.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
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
                (nativeAdView.starRatingView!! as RatingBar).rating = nativeAd.starRating!!.toFloat()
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

        // Without media content, the media area stays invisible but still takes up its space.
        try {
            if (nativeAd.mediaContent == null) {
                nativeAdView.mediaView?.visibility = View.INVISIBLE
                nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            } else {
                nativeAdView.mediaView?.setMediaContent(nativeAd.mediaContent)
                nativeAdView.mediaView?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {

        }
        // Setting nativeAd last links the fully bound view to the ad.
        nativeAdView.nativeAd = nativeAd
        // These three asset views are made non-clickable.
        nativeAdView.priceView?.isClickable = false
        nativeAdView.starRatingView?.isClickable = false
        nativeAdView.advertiserView?.isClickable = false
        // The close icon collapses only the media area. Headline, body and the other assets stay
        // visible.
        ivClose.setOnClickListener { view -> hideAdViews(nativeAdView, ivClose, view) }
    }

    /**
     * Hides the media view with GONE, so the layout collapses around it, and then hides the close
     * icon itself.
     */
    private fun hideAdViews(nativeAdView: NativeAdView, ivClose: ImageView, view: View) {
        nativeAdView.mediaView?.visibility = View.GONE
        ivClose.visibility = View.GONE
    }
}
