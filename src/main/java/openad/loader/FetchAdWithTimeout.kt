/*
 * Retries fetching an app-open ad under an overall time limit and records the result on the unit.
 * adState is set to Ready or Failure.
 */
package openad.loader

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.openapp.AppOpenAdUnit
import kotlinx.coroutines.withTimeoutOrNull

suspend fun AppOpenAdUnit.fetchWithTimeout(
    context: Context,
    timeout: Long,
    maxRetry: Int,
    listener: AdCallback?
): Boolean {
    val adState = this.adState
    val result = withTimeoutOrNull(timeout) {
        retryFetchAd(context, maxRetry, listener)
    }

    // A null result means the time limit ran out or every retry came back empty; both count as
    // failure.
    if (result != null) {
        this.cachedAd = result
        this.lastAdCacheTime = System.currentTimeMillis()
        adState.value = AdStatus.Ready
        return true
    }

    // failed
    adState.value = AdStatus.Failure
    return false
}
