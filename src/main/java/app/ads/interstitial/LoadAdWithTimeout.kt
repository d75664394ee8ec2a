/*
 * Runs the retrying fetch under one overall time limit and records the result in the unit's
 * status, returning true only when an ad arrived.
 */
package app.ads.interstitial

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.interstitial.IntersAdUnit
import kotlinx.coroutines.withTimeoutOrNull

suspend fun loadAdWithTimeout(attempts: Int, timeout: Long, context: Context, callback: AdCallback?, unit: IntersAdUnit): Boolean {
    val adState = unit.status
    // A timeout cancels the retries mid-way and yields null, counted as Failure.
    val ad = withTimeoutOrNull(timeout) { fetchAdRetry(unit, context, callback, attempts) }
    return if (ad == null) {
        adState.value = AdStatus.Failure
        false
    } else {
        unit.ad = ad
        unit.loadTime = System.currentTimeMillis()
        adState.value = AdStatus.Ready
        true
    }
}
