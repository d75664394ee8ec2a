/*
 * Collects one native fullscreen ad pool's status flow for an activity. kind picks which pool map
 * is searched and which handler code goes to NativeFullscreenStatusLambda. The pool is looked up
 * by the activity's adKey. A missing pool or flow ends the call at once.
 */
package app.ads.coroutines

import com.fenvano.ads.native_full.NativeFullscreen2Activity
import com.fenvano.ads.native_full.NativeFullscreenMultipleActivity
import com.fenvano.ads.native_full.NativeFullscreenMultipleAdProvider
import com.fenvano.ads.native_full.NativeFullscreenWaterfallAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Ad coroutine tasks selected by [kind]:
 *  - 1: status collection for a [NativeFullscreen2Activity]
 *  - otherwise: status collection for a [NativeFullscreenMultipleActivity]
 */
internal class AdTaskLambda(
    private val kind: Int,
    private val target: Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 1, including 0 or negative values, takes the else branch.
        when (kind) {
            1 -> {
                // target must have the type that matches kind, or the cast throws
                // ClassCastException.
                val activity = target as NativeFullscreen2Activity
                // The call suspends while the flow is collected. A newer status cancels the
                // handler still running for the previous one.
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
