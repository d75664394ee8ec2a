/*
 * Runs the unit's loadAd once with the given limits and ignores its result.
 */
package openad.loader

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.openapp.AppOpenAdUnit

suspend fun AppOpenAdUnit.loadAdOnce(
    context: Context,
    timeout: Long,
    maxRetry: Int,
    listener: AdCallback?
) {
    loadAd(context, timeout, maxRetry, listener)
}
