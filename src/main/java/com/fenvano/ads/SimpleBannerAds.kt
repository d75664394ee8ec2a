package com.fenvano.ads

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.ralvitec.chatwithai.utils.AnalyticsManager
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.openapp.AppOpenManager
import com.ralvitec.chatwithai.databinding.BannerAdsBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Handles the loading and destruction of AdMob banner ads.
 *
 * @param adUnit The ad unit ID for the banner ads.
 */
class SimpleBannerAds(adUnit: String) {
    private val tag = "BannerAds"
    var adUnit = adUnit
    private var adView: AdView? = null

    fun destroy() {
        adView?.destroy()
        adView = null
    }

    /**
     * Loads an adaptive banner ad for the given activity in [container].
     *
     * @param act The activity for context.
     * @param container The [ViewGroup] that will hold the ad view.
     * @param adCallback Ad callback for custom handler
     */
    fun loadBanner(act: Activity, container: ViewGroup, adCallback: AdCallback? = null) {
        destroy()
        adView = AdView(act)
        adView!!.adUnitId = adUnit

        // Calculate banner size for adaptive ads.
        val displayMetrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            act.resources.displayMetrics
        } else {
            // Before API 30 the metrics are read from the default display, which fills the object
            // in place.
            DisplayMetrics().also { metrics ->
                val display = act.windowManager.defaultDisplay
                display?.getMetrics(metrics)
            }
        }
        val density = displayMetrics.density
        // Width in dp, e.g. 1080 px at density 2.75 gives 392 dp for the anchored adaptive size.
        adView!!.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                act,
                (displayMetrics.widthPixels / density).toInt()
            )
        )

        val binding = BannerAdsBinding.inflate(act.layoutInflater)
        // Clearing first keeps repeated calls from stacking layouts in the same container.
        container.removeAllViews()
        container.addView(binding.root)
        // The shimmer placeholder stays visible and the ad stays hidden until onAdLoaded swaps
        // them.
        binding.shimmerViewContainer.visibility = View.VISIBLE
        binding.adContainer.visibility = View.GONE
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView!!)

        fun reportPaidEvent(value: AdValue) {
            adCallback?.adPaid(value, adView!!.responseInfo!!)
            AnalyticsManager.onAdPaid(
                adUnit,
                value.valueMicros,
                value.currencyCode,
                value.precisionType
            )
        }

        // Triggered when the ad is estimated to have earned money.
        adView!!.setOnPaidEventListener { value -> reportPaidEvent(value) }
        adView!!.adListener = object : AdListener() {

            // Code to be executed when an ad finishes loading.
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("@@@XXX", "${tag} banner onAdLoaded")
                binding.shimmerViewContainer.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e("@@@XXX", "${tag} banner onAdFailedToLoad")
                // On failure only the ad view is removed; the shimmer remains visible.
                binding.adContainer.removeAllViews()
            }

            override fun onAdClicked() {
                Log.e("@@@XXX", "${tag} banner onAdClicked")
                // A click hides the container and destroys the banner, so nothing shows again
                // until loadBanner runs; the next app-open resume is skipped once.
                container.visibility = View.GONE
                adView?.destroy()
                adView = null
                AppOpenManager.disableAppOpenResumeOnce()
            }

        }


        // Loading starts only after both listeners are attached, so no load or paid callback is
        // missed.
        val adRequest = AdRequest.Builder().build()
        // Start loading the ad in the background.
        adView!!.loadAd(adRequest)
    }

}
