/*
 * Puts native ad loading behind the inherited enabled switch; when disabled, loadAd returns false
 * without calling the unit. Unlike the other wrappers, it has no show method and no timeout or
 * retry arguments.
 */
package com.fenvano.monetization.adwrapper

import android.content.Context
import android.util.Log
import com.fenvano.monetization.adunit.NativeAdUnit
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdWrapper(
    adUnit: NativeAdUnit,
    val name: String,
) : AdWrapper<NativeAd, NativeAdUnit>(adUnit) {
    suspend fun loadAd(context: Context): Boolean {
        if (!enabled) {
            Log.i(TAG, "loadAd: $name is disabled")
            return false
        }
        return adUnit.loadAd(context)
    }

    companion object {
        private const val TAG = "NativeAdGroup"
    }
}
