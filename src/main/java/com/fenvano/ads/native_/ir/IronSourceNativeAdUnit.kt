/*
 * Loads a LevelPlay native ad by wrapping the SDK's listener callbacks in a suspending call, then
 * binds that ad into a NativeAdLayout. loadAd runs retryFetch under one overall timeout.
 * retryFetch calls fetchAd repeatedly, with growing pauses between attempts, and fetchAd resumes
 * once the listener reports a load or a failure. The loaded ad is kept in adInstance, and its
 * state is tracked in _adStatus: Loading while fetching, then Ready or Failure, Shown on
 * impression and None after a click. showAd reads adInstance and uses lastObjectId to avoid
 * binding the same ad into the same layout twice.
 */
package com.fenvano.ads.native_.ir

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.base.AdUnit
import com.fenvano.ads.base.AdsCallback
import com.fenvano.baseads.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import handlers.AdCancelHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Callback events from the SDK listener are forwarded to callback, keyed by id, which also serves
 * as the placement name.
 */
class IronSourceNativeAdUnit(override val id: String, override val alias: String? = null, override val callback: AdsCallback<LevelPlayNativeAd>? = null) : AdUnit<LevelPlayNativeAd>(id) {
    override val logTag = "ads_IR_NativeAdUnit"

    // old data to check for ad duplication
    var lastObjectId: String = ""

    /**
     * Returns true when the ad needs no load or is now Ready, and false when every attempt failed
     * or the timeout expired first.
     */
    override suspend fun loadAd(
        context: Context,
        timeout: Long,
        retries: Int,
        adLoadCallback: com.fenvano.ads.base.AdCallback<LevelPlayNativeAd>?
    ): Boolean {
        if (!shouldLoadAd()) {
            Log.i(logTag, "loadAd: $alias doesn't need to be loaded")
            return true
        }
        _adStatus.value = AdStatus.Loading

        // The timeout spans all attempts and the pauses between them. When it expires, the pending
        // fetchAd is cancelled and loadedAd is null.
        val loadedAd = withTimeoutOrNull(timeout) {
            retryFetch(retries, context)
        }

        return if (loadedAd != null) {
            adInstance = loadedAd
            adLoadedTimestamp = System.currentTimeMillis()
            _adStatus.value = AdStatus.Ready
            true
        } else {
            _adStatus.value = AdStatus.Failure
            false
        }
    }

    /**
     * Makes at most retries + 1 attempts. For example, with retries = 3 and every attempt failing,
     * the second, third and fourth attempts are followed by pauses of 100, 200 and 300 ms. With
     * retries = 0 only one attempt is made.
     */
    private suspend fun retryFetch(retries: Int, context: Context): LevelPlayNativeAd? {
        var retry = retries
        var ad: LevelPlayNativeAd? = fetchAd(context)
        // Each retry is followed by a delay that grows with the number of attempts made
        while (ad == null && retry > 0) {
            ad = fetchAd(context)
            retry--
            Log.i("ads_", "Retried = $retry")
            withContext(Dispatchers.Default) {
                // retries - retry is the number of retries made so far. The pause runs even after
                // an attempt that succeeded.
                delay(100L * (retries - retry))
            }
        }
        return ad
    }

    private suspend fun fetchAd(context: Context): LevelPlayNativeAd? {
        // Suspends until the listener resumes it. onAdLoaded resumes with the ad and
        // onAdLoadFailed resumes with null; no other callback resumes it.
        return suspendCancellableCoroutine { continuation ->
            Log.i(logTag, "fetchAd $alias")
            val builder = LevelPlayNativeAd.Builder()
                .withPlacementName(id)
                .withListener(object : LevelPlayNativeAdListener {
                    override fun onAdClicked(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                        callback?.adClicked(id)
                        // After a click, the stored ad is destroyed and the status is reset to
                        // None.
                        adInstance?.destroyAd()
                        _adStatus.value = AdStatus.None
                        Log.i("@@@XXX", "$logTag adClicked")
                    }

                    override fun onAdLoadFailed(nativeAd: LevelPlayNativeAd?, error: IronSourceError?) {
                        Log.i("@@@XXX", "$logTag onAdLoadFailed code = ${error?.errorCode}, msg = ${error?.errorMessage}")

                        // A null error is reported with code -1.
                        callback?.adFailed(id, AdError(error?.errorCode ?: -1, error?.errorMessage ?: "", ""))
                        continuation.resume(null)
                    }

                    override fun onAdLoaded(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                        callback?.adReady(nativeAd)
                        Log.i("@@@XXX", "$logTag Loaded")
                        continuation.resume(nativeAd)
                    }

                    override fun onAdImpression(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                        callback?.adImpression(id)
                        // The impression marks the ad as Shown. This is independent of the Ready
                        // status set at the end of loadAd.
                        _adStatus.value = AdStatus.Shown
                        Log.i("@@@XXX", "$logTag impression")
                    }

                })
            // Build and load an ad.
            val nativeAd = builder.build()
            nativeAd.loadAd()
            // Cancellation, for example when loadAd's timeout fires, is handed to AdCancelHandler
            // together with this unit.
            continuation.invokeOnCancellation(AdCancelHandler(this@IronSourceNativeAdUnit))
        }

    }

    fun showAd(container: View) {
        // If the layout is missing, nothing changes. If no ad is loaded, the shimmer and layout
        // visibility are left as they are.
        val nativeAdLayout = container.findViewById<NativeAdLayout>(R.id.native_ad_view) ?: return
        adInstance?.let { nativeAd ->
        Log.i(logTag, "ads_showAd $alias")
        val shimmerView = container.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        shimmerView.visibility = View.GONE
        nativeAdLayout.visibility = View.VISIBLE

        Log.e("@@@XXX", "oldObj = $lastObjectId, nativeAd.getObjectId() = ${nativeAd.objectId}")
        // Views are bound only when the ad's objectId or the layout differs from the last one bound.
        // Showing the same ad again in the same layout only swaps the shimmer for the layout.
        val boundId = "${nativeAd.objectId}@${System.identityHashCode(nativeAdLayout)}"
        if(lastObjectId!= boundId) {
            lastObjectId = boundId
            // Every asset view is looked up inside nativeAdLayout, not inside container.
            val mediaView = nativeAdLayout.findViewById<LevelPlayMediaView>(R.id.ad_media)
            val headline = nativeAdLayout.findViewById<TextView>(R.id.ad_headline)
            val body = nativeAdLayout.findViewById<TextView>(R.id.ad_body)
            val callToAction = nativeAdLayout.findViewById<View>(R.id.ad_call_to_action)
            val icon = nativeAdLayout.findViewById<ImageView>(R.id.ad_app_icon)
            val advertiser = nativeAdLayout.findViewById<TextView>(R.id.ad_advertiser)

            // Set title view. Optional.
            try {
                headline.text = nativeAd.title
                nativeAdLayout.titleView = headline
            } catch (e: Exception) {}
            try {
                // Set body view. Optional.
                if (nativeAd.body == null) {
                    body.visibility = View.INVISIBLE
                } else {
                    body.visibility = View.VISIBLE
                    body.text = nativeAd.body
                }
                nativeAdLayout.bodyView = body
            } catch (e: Exception) {}
            // If the call-to-action view is not an AppCompatButton, the cast throws after the view
            // was already made visible, and it is not set as callToActionView.
            try {
                // Set call to action. Optional.
                if (nativeAd.callToAction == null) {
                    callToAction.visibility = View.INVISIBLE
                } else {
                    callToAction.visibility = View.VISIBLE
                    (callToAction as AppCompatButton).text = nativeAd.callToAction
                    nativeAdLayout.callToActionView = callToAction
                }
            } catch (e: Exception) {}
            try {
                // Set icon. Optional.
                if (nativeAd.icon == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(nativeAd.icon?.drawable)
                    icon.visibility = View.VISIBLE
                }
            } catch (e: Exception) {}

            // Set advertiser view. Optional.
            try {
                if (nativeAd.advertiser == null) {
                    advertiser.visibility = View.GONE
                } else {
                    advertiser.text = nativeAd.advertiser
                    advertiser.visibility = View.VISIBLE
                }
            } catch (e: Exception) {}

            // Set media view. Optional.
            nativeAdLayout.mediaView = mediaView

            // Register native ad view to NativeAdLayout. Required.
            nativeAdLayout.registerNativeAdViews(nativeAd)

            // Set this when you are sure the body and the advertiser can't be clicked.
            body?.isClickable = false
            // These flags are cleared after registerNativeAdViews, so they reflect the final state
            // of both views.
            advertiser?.isClickable = false
        }
        }
    }
}
