/*
 * Keeps an array of native ad units and starts their loading in coroutines on the pool's scope.
 * With the Parallel strategy each unit gets its own load, and with Alternative the whole pool goes
 * to one loader. loadAds returns at once when the pool is disabled or its loading or ready state
 * is set, so repeated calls don't start overlapping loads. getAd and getShownAd scan the units in
 * array order and return the first one that is ready or shown.
 */
package com.fenvano.ads.native_

import android.content.Context
import android.util.Log

import nativeloader.NativeAlternativeLoad
import nativeloader.NativeParallelLoad

import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdLoadStrategy
import com.fenvano.ads.base.AdPool
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NativeCollapsibleAdPool(
    adList: Array<NativeCollapsibleAdUnit>,
    val alias: String,
    private val adLoadStrategy: AdLoadStrategy = AdLoadStrategy.Alternative,
    enable: Boolean,
    reload: Boolean = true,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) : AdPool<NativeAd, NativeCollapsibleAdUnit>(*adList, enable = enable, coroutineScope = coroutineScope) {
    private val logTag: String = "ads_NativeAdPool"

    override fun loadAds(
        ctx: Context,
        timeout: Long,
        retries: Int,
        adLoadCallback: AdCallback<NativeAd>?
    ) {

        // The application context is passed to the coroutines, so loads that outlive the caller
        // don't keep an Activity alive.
        val context = ctx.applicationContext


        // This guard is the only thing that stops duplicate loads; calling again while loading, or
        // once an ad is ready, only logs.
        if (isAdLoading || isAdReady || !enabled) {
            Log.i(
                logTag,
                "loadAds: $alias is already loading or ready: status=$status or enable = $enabled"
            )
            return
        }
        Log.i(logTag, "loadAds: $alias")

        when (adLoadStrategy) {
            AdLoadStrategy.Parallel -> {
                Log.i(logTag, "loadAd parallel strategy")
                // One coroutine is started per unit, so three units give three loads running at
                // the same time, finishing in any order.
                adList.indices.forEach { it ->
                    val currentAd = adList[it]
                    coroutineScope.launch {
                        NativeParallelLoad(currentAd, context,timeout, retries)
                    }
                }

            }

            AdLoadStrategy.Alternative -> {
                Log.i(logTag, "loadAd alternative strategy")
                // A single coroutine receives the pool itself, and the loader then decides the
                // order in which units are tried.
                coroutineScope.launch {
                    NativeAlternativeLoad(this@NativeCollapsibleAdPool,context,
                        timeout, retries)
                }
            }

          else -> {}
        }


    }

    override fun getAd(
        context: Context,
        loadIfNotExist: Boolean,
        adLoadCallback: AdCallback<NativeAd>?
    ): NativeCollapsibleAdUnit? {
        if (!enabled) return null
        // The first ready unit in array order wins, so earlier units are preferred when several
        // have ads.
        for (adUnit in adList.iterator()) {
            if (adUnit.isAdReady) {
                return adUnit
            }
        }
        // If nothing is ready, this call still returns null after starting a load, so a later call
        // is needed to get the ad.
        if (loadIfNotExist) {
            loadAds(context)
        }
        return null
    }

    /**
     * Returns the first unit flagged as shown, or null when the pool is disabled or no unit has
     * been shown.
     */
    fun getShownAd(): NativeCollapsibleAdUnit? {
        if (!this.enabled) return null
        for (adUnit in adList.iterator()) {
            if (adUnit.isAdShown) {
                return adUnit
            }
        }
        return null
    }
}
