/*
 * Fetches an interstitial ad into the unit, retrying after a back-off while the fetch yields null,
 * and returns the unit's ad, or null once retries run out.
 */
package app.ads.interstitial

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.interstitial.IntersAdUnit
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchAdRetry(unit: IntersAdUnit, context: Context, callback: AdCallback?, attempts: Int): InterstitialAd? {
    var retries = attempts
    unit.ad = unit.fetchAd(context, callback, attempts)
    while (true) {
        val ad = unit.ad
        if (ad != null) return ad
        // With attempts = 2 and every fetch failing, fetches run with counts 2, 2, 1, then null
        // returns: attempts + 1 fetches.
        if (retries <= 0) return ad
        // Each retry waits out its back-off first.
        withContext(Dispatchers.Default) { retryDelay(attempts, retries) }
        unit.ad = unit.fetchAd(context, callback, retries)
        retries--
    }
}
