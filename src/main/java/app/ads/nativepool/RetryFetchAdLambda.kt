/*
 * Fetches a native ad from one unit, retrying while fetchAd returns null, with a retryDelay pause
 * on Dispatchers.Default before each retry.
 */
package app.ads.nativepool

import android.content.Context
import app.ads.interstitial.retryDelay
import com.fenvano.ads.native_.NativeAdUnit
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryFetchAdLambda(
    private val retries: Int,
    private val unit: NativeAdUnit,
    private val context: Context,
) {
    // Fetches an ad, retrying while none was returned and attempts remain.
    suspend operator fun invoke(): NativeAd? {
        var attempt = retries
        var result = unit.fetchAd(context)
        // With retries = 2, fetchAd runs at most three times; zero or negative retries give a
        // single fetch.
        while (result == null && attempt > 0) {
            withContext(Dispatchers.Default) { retryDelay(retries, attempt) }
            result = unit.fetchAd(context)
            attempt--
        }
        return result
    }
}
