/*
 * Builds and loads anchored adaptive banner ads that request the collapsible format, keeping at
 * most one AdView in a shared singleton field. setup stores the ad unit id and starts a loop tied
 * to the lifecycle owner's RESUMED state. Each pass loads a fresh banner, waits one second, calls
 * showBanner, then waits thirty seconds before loading again. loadBanner reads the stored unit id,
 * so setup must have run first. destroy releases the current view.
 */
package com.fenvano.ads

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CollapsibleBannerAds {
    private var adUnitId: String =""
    private var bannerView: AdView? = null

    fun setup(adUnit: String, activity: Activity, lifeCycleOwner: LifecycleOwner,position: String = "bottom", container: ViewGroup,lineBgColor:ColorDrawable? = null) {
        adUnitId = adUnit
        lifeCycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // repeatOnLifecycle cancels this block when the owner leaves RESUMED and restarts it
            // on return, so each resume begins again with a fresh load.
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadBanner(activity, position)
                delay(1000)
                while (true) {
                    showBanner(activity, container,lineBgColor)
                    delay(30000)
                    loadBanner(activity, position)
                    delay(1000)
                }
            }
        }
    }

    fun loadBanner(act: Activity, position: String = "bottom") {
        // Destroying the previous view before replacing it keeps only one live AdView at a time.
        bannerView?.destroy()
        bannerView = AdView(act).apply {
            adUnitId = this@CollapsibleBannerAds.adUnitId
            val adSize = getAdaptiveAdSize(act)
            setAdSize(adSize)
            val extras = Bundle()
            // The "collapsible" extra, whose value is position ("bottom" by default), asks AdMob
            // for a collapsible banner anchored at that edge.
            extras.putString("collapsible", position)
            loadAd(
                AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            )
        }
    }

    internal fun getAdaptiveAdSize(act: Activity): AdSize {
        val density: Float
        val adWidthPixels: Int
        // On API 30 and above the resource display metrics are read. Older versions fill metrics
        // from the default display through the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayMetrics = act.resources.displayMetrics
            density = displayMetrics.density
            adWidthPixels = displayMetrics.widthPixels
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            act.windowManager.defaultDisplay?.getMetrics(displayMetrics)
            density = displayMetrics.density
            adWidthPixels = displayMetrics.widthPixels
        }
        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411 dp, which is the
        // width passed to the adaptive size lookup.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth)
    }

    fun showBanner(act: Activity, container: ViewGroup,lineBgColor:ColorDrawable? = null) {
    }

    /**
     * Clearing the field after destroy stops a later loadBanner from destroying the same view
     * twice.
     */
    fun destroy(){
        bannerView?.destroy()
        bannerView = null
    }
}
