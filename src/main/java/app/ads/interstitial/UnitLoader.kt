/*
 * Loads a single unit through its own loadAd and drops the Boolean result, so callers cannot tell
 * success from failure.
 */
package app.ads.interstitial

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.interstitial.IntersAdUnit

/** Thin coroutine wrapper over [IntersAdUnit.loadAd]. */
suspend fun loadUnit(unit: IntersAdUnit, context: Context, timeout: Long, attempts: Int, callback: AdCallback?) {
    unit.loadAd(context, timeout, attempts, callback)
}
