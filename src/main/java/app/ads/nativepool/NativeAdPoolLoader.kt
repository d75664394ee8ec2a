package app.ads.nativepool

import android.content.Context
import com.fenvano.ads.native_.NativeAdPool

class NativeAdPoolLoader(
    private val pool: NativeAdPool,
    private val context: Context,
    private val timeoutMillis: Long,
    private val maxAttempts: Int,
) {
    // Tries each unit of the pool in order and stops at the first one that loads.
    suspend operator fun invoke() {
        for (unit in pool.units) {
            // A false result moves on to the next unit; if all fail or the pool is empty, this
            // returns silently.
            if (unit.loadAd(context, timeoutMillis, maxAttempts, null)) break
        }
    }
}
