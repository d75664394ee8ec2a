/*
 * Native pool whose load() builds a NativeAdPoolLoader over this pool, with the context, timeout
 * and retry count, and runs it by invoking it.
 */
package com.fenvano.ads.native_

import android.content.Context
import app.ads.nativepool.NativeAdPoolLoader
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdPool

/** Native ad units tried in order; a ready unit is handed out by getAd and shown with showAd. */
class NativeAdPool(name: String, vararg adUnits: NativeAdUnit) :
    AdPool<NativeAdUnit>(name, adUnits.toList(), { it.status }) {

    override suspend fun load(context: Context, timeout: Long, retries: Int, callback: AdCallback?) =
        NativeAdPoolLoader(this, context, timeout, retries)()
}
