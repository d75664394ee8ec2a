/*
 * Shows an adaptive banner inside a caller's container and falls through three ad unit ids in a
 * fixed order until one of them loads. Each step first releases the previous AdView through
 * destroy, then inflates a fresh BannerAdsBinding into the container and shows the shimmer
 * placeholder. The placeholder is swapped for the ad once onAdLoaded fires. A load failure calls
 * the next step with the same activity and container, and a failure on the last step empties the
 * container. All steps share the single adView field, so only the most recent AdView is kept and
 * later released.
 */
package com.fenvano.ads

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.ralvitec.chatwithai.utils.AnalyticsManager
import com.ralvitec.chatwithai.databinding.BannerAdsBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

// Banner that tries the H, then the M, then the D ad unit when loading fails.
class WaterfallBannerAds(var hAdUnit: String, var mAdUnit: String, var dAdUnit: String) {

    /**
     * Holds the AdView of the step in progress. It is null before the first load and after
     * destroy.
     */
    private var adView: AdView? = null

    fun loadBanner(act: Activity, container: ViewGroup) {
        // Releases any earlier banner first, so a repeated call or a fallback step does not leave
        // an older AdView behind the new one.
        destroy()
        adView = AdView(act)
        adView!!.adUnitId = hAdUnit
        // The width comes from the activity's current display metrics, so the size matches the
        // orientation at the moment of loading.
        adView!!.setAdSize(createAdaptiveSize(act))

        val binding = BannerAdsBinding.inflate(act.layoutInflater)
        // Clearing the container replaces whatever an earlier step or call inflated, so only one
        // banner layout is shown at a time.
        container.removeAllViews()
        container.addView(binding.root)

        // The shimmer stays visible and the ad stays hidden until onAdLoaded swaps them.
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.adContainer.visibility = View.GONE
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)

        // Paid events are reported under the H unit id, which is read from the property when the
        // event fires.
        adView!!.setOnPaidEventListener { adValue ->
            AnalyticsManager.onAdPaid(hAdUnit, adValue.valueMicros, adValue.currencyCode, adValue.precisionType)
        }
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.shimmerViewContainer.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Falls through to the M unit. That step destroys this failed AdView and rebuilds
                // the container from scratch.
                loadBannerM(act, container)
            }
        }
        adView!!.loadAd(createAdRequest())
    }

    fun loadBannerM(activity: Activity, group: ViewGroup) {
        destroy()
        adView = AdView(activity)
        adView!!.adUnitId = mAdUnit
        adView!!.setAdSize(createAdaptiveSize(activity))

        val binding = BannerAdsBinding.inflate(activity.layoutInflater)
        group.removeAllViews()
        group.addView(binding.root)

        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.adContainer.visibility = View.GONE
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)

        adView!!.setOnPaidEventListener { adValue ->
            AnalyticsManager.onAdPaid(mAdUnit, adValue.valueMicros, adValue.currencyCode, adValue.precisionType)
        }
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.shimmerViewContainer.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Second fallback, with the same rebuild done for dAdUnit.
                loadBannerD(activity, group)
            }
        }
        adView!!.loadAd(createAdRequest())
    }

    fun loadBannerD(activity: Activity, group: ViewGroup) {
        destroy()
        adView = AdView(activity)
        adView!!.adUnitId = dAdUnit
        adView!!.setAdSize(createAdaptiveSize(activity))

        val binding = BannerAdsBinding.inflate(activity.layoutInflater)
        group.removeAllViews()
        group.addView(binding.root)

        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.adContainer.visibility = View.GONE
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)

        adView!!.setOnPaidEventListener { adValue ->
            AnalyticsManager.onAdPaid(dAdUnit, adValue.valueMicros, adValue.currencyCode, adValue.precisionType)
        }
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.shimmerViewContainer.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Last ad unit of the waterfall: nothing left to try
                destroy()
                // Removing the inflated layout also removes the shimmer, so no placeholder stays
                // on screen.
                group.removeAllViews()
            }
        }
        adView!!.loadAd(createAdRequest())
    }

    fun destroy() {
        // Does nothing when no banner is held, so repeated calls are harmless.
        adView?.destroy()
        adView = null
    }

    private fun createAdaptiveSize(activity: Activity): AdSize {
        val outMetrics = DisplayMetrics()
        // On API 30 and above the resource display metrics are copied. Older versions fill
        // outMetrics from the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.resources.displayMetrics.also {
                outMetrics.density = it.density
                outMetrics.densityDpi = it.densityDpi
                outMetrics.widthPixels = it.widthPixels
                outMetrics.heightPixels = it.heightPixels
            }
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay?.getMetrics(outMetrics)
        }
        // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392.7, which toInt
        // truncates to 392.
        val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun createAdRequest(): AdRequest {
        // Each step builds its own plain request, with no extras added.
        return AdRequest.Builder().build()
    }
}
