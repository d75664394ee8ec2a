/*
 * Loads one native ad unit per call, passing the timeout and attempt limit to loadAd and
 * discarding its Boolean result.
 */
package app.ads.nativepool

import android.content.Context
import com.fenvano.ads.native_.NativeAdUnit

class SingleAdLoader(
    private val unit: NativeAdUnit,
    private val context: Context,
    private val timeoutMillis: Long,
    private val maxAttempts: Int,
) {
    suspend operator fun invoke() {
        unit.loadAd(context, timeoutMillis, maxAttempts, null)
    }
}
