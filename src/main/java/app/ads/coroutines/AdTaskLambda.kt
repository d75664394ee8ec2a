package app.ads.coroutines

import android.util.Log

import com.fenvano.ads.SplashIntersAds
import com.fenvano.ads.native_full.NativeFullscreen2Activity
import com.fenvano.ads.native_full.NativeFullscreenMultipleActivity
import com.fenvano.ads.native_full.NativeFullscreenMultipleAdProvider
import com.fenvano.ads.native_full.NativeFullscreenWaterfallAd
import com.ralvitec.chatwithai.ui.splash.SplashInitAdsCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Ad coroutine tasks selected by [kind]:
 *  - 0: splash load timeout for a [SplashInitAdsCallback]
 *  - 1: status collection for a [NativeFullscreen2Activity]
 *  - otherwise: status collection for a [NativeFullscreenMultipleActivity]
 */
internal class AdTaskLambda(
    private val kind: Int,
    private val target: Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // target must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val callback = target as SplashInitAdsCallback
                // Cancelling this coroutine before the timeout elapses skips everything below.
                delay(SplashIntersAds.timeoutMs)
                Log.d("ads_SplashIntersAds", "Ads loading took too long, skipping")
                SplashIntersAds.loadJob?.cancel()
                // Nothing after the cancels suspends, so the remaining lines still run even if
                // timeoutJob is this coroutine's job.
                SplashIntersAds.timeoutJob?.cancel()
                // The flag is set before the callbacks run, so they see the timeout.
                SplashIntersAds.timedOut = true
                callback.nextAction()
                callback.adClosed("")
            }
            1 -> {
                val activity = target as NativeFullscreen2Activity
                // A pool missing for activity.adKey returns without collecting.
                NativeFullscreenWaterfallAd.pools[activity.adKey]?.statusFlow?.collectLatest(
                    NativeFullscreenStatusLambda(3, activity),
                )
            }
            else -> {
                val activity = target as NativeFullscreenMultipleActivity
                NativeFullscreenMultipleAdProvider.pools[activity.adKey]?.statusFlow?.collectLatest(
                    NativeFullscreenStatusLambda(4, activity),
                )
            }
        }
    }
}
