/*
 * Tries the pool's units in order and stops at the first whose loadAd reports success. If no unit
 * succeeds, the loop simply ends.
 */
package openad.loader

import android.content.Context
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.reward.RewardAdPool

suspend fun RewardAdPool.tryLoadAdFromPool(
    context: Context,
    timeout: Long,
    maxRetry: Int,
    listener: AdCallback?
) {
    for (unit in units) {
        val loaded = unit.loadAd(context, timeout, maxRetry, listener)
        if (loaded) break
    }
}
