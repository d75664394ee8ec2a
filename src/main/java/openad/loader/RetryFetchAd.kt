/*
 * Fetches an app-open ad, storing every attempt in cachedAd and returning the last one.
 */
package openad.loader

import android.content.Context
import app.ads.interstitial.retryDelay
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.openapp.AppOpenAdUnit
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppOpenAdUnit.retryFetchAd(
    context: Context,
    maxRetry: Int,
    listener: AdCallback?
): AppOpenAd? {
    var count = maxRetry
    this.cachedAd = this.fetchAd(context, listener)
    // With maxRetry 3 and every fetch failing, one fetch happens here, then three more in the loop
    // (count 3→2→1→0). That makes four fetches in all.
    if (this.cachedAd != null || count <= 0) return this.cachedAd
    while (true) {
        withContext(Dispatchers.Default) {
            // The wait between attempts runs on Dispatchers.Default.
            retryDelay(maxRetry, count)
        }
        this.cachedAd = this.fetchAd(context, listener)
        count -= 1
        if (this.cachedAd != null || count <= 0) break
    }
    return this.cachedAd
}
