/*
 * Keeps an array of LevelPlay native ad units and starts their loading on the pool's coroutine
 * scope. With the Parallel strategy each unit gets its own load, and with Alternative one loader
 * gets the whole pool. The caller's context is passed to the loaders as given. getAd returns null
 * while a load is running and otherwise returns the first ready unit in array order.
 */
package com.fenvano.ads.native_.ir

import android.content.Context
import android.util.Log

import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdLoadStrategy
import com.fenvano.ads.base.AdPool
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd

import ironsourceloader.IronSourceAlternativeLoad
import ironsourceloader.IronSourceParallelLoad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class IronSourceNativeAdPool(
    adList: Array<IronSourceNativeAdUnit>,
    val alias: String,
    private val adLoadStrategy: AdLoadStrategy = AdLoadStrategy.Alternative,
    enable: Boolean,
    reload: Boolean = true,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) : AdPool<LevelPlayNativeAd, IronSourceNativeAdUnit>(
    *adList, enable = enable, coroutineScope = coroutineScope
) {
    private val logTag: String = "ads_IR_NativeAdPool"

    override fun loadAds(
        context: Context,
        timeout: Long,
        retries: Int,
        adLoadCallback: AdCallback<LevelPlayNativeAd>?
    ) {

        // Returns without loading when the pool is disabled, already loading, or already holds a
        // ready ad, which prevents overlapping loads.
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
                // Each unit is launched in its own coroutine, so all units load at the same time
                // and their completion order is not fixed.
                adList.indices.forEach { it ->
                    val currentAd = adList[it]
                    coroutineScope.launch {
                        IronSourceParallelLoad(currentAd, context,timeout, retries)
                    }

                }
            }

            AdLoadStrategy.Alternative -> {
                Log.i(logTag, "loadAd alternative strategy")
                // The pool itself is handed to a single coroutine, and the loader steps through
                // the units.
                coroutineScope.launch {
                    IronSourceAlternativeLoad(this@IronSourceNativeAdPool,context, timeout, retries)
                }
            }


            else -> {}
        }
    }

    override fun getAd(
        context: Context,
        loadIfNotExist: Boolean,
        adLoadCallback: AdCallback<LevelPlayNativeAd>?
    ): IronSourceNativeAdUnit? {
        if (!enabled) return null
        // A ready unit is not returned while a load is in progress, and no new load is started
        // either.
        if (isAdLoading) {
            return null
        }
        for (adUnit in adList.iterator()) {
            if (adUnit.isAdReady) {
                return adUnit
            }
        }
        // When no unit is ready, a load may be started, but this call still returns null.
        if (loadIfNotExist) {
            loadAds(context)
        }
        return null
    }

}
