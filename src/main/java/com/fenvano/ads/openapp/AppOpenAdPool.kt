/*
 * App-open pool whose status for each unit comes from that unit's adState.
 */
package com.fenvano.ads.openapp

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdPool

/** App-open ad units tried in order; the first that loads serves the next return to the app. */
class AppOpenAdPool(name: String, vararg adUnits: AppOpenAdUnit) :
    AdPool<AppOpenAdUnit>(name, adUnits.toList(), { it.adState }) {

    override suspend fun load(context: Context, timeout: Long, retries: Int, callback: AdCallback?) {
        for (unit in units) {
            // Tries the units in order and stops at the first that loads, or that is already
            // loading or ready; a unit that fails hands over to the next.
            if (unit.loadAd(context, timeout, retries, callback)) break
        }
    }
}
