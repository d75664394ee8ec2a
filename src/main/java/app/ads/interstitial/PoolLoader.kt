package app.ads.interstitial

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.interstitial.IntersAdPool
import com.fenvano.ads.interstitial.IntersAdUnit

/** Walks the pool sequentially; stops at the first unit that loads. */
suspend fun loadPool(pool: IntersAdPool, context: Context, timeout: Long, attempts: Int, callback: AdCallback?) {
    val units = pool.units
    for (intersAdUnit in units) {
        // Units are tried in list order, and a failed unit lets the next one try. An empty pool
        // loads nothing.
        if (intersAdUnit.loadAd(context, timeout, attempts, callback)) {
            return
        }
    }
}
