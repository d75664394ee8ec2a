/*
 * Collects the splash interstitial pool's status flow and passes each status to a new
 * SplashAdShowLambda built from this activity, callback and context.
 */
package app.ads.coroutines

import android.app.Activity
import android.content.Context

import com.fenvano.ads.SplashIntersAds
import com.ralvitec.chatwithai.ui.splash.SplashInitAdsCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the splash ad pool's status flow and hands each status to [SplashAdShowLambda]. */
internal class AdFlowCollectLambda(
    private val activity: Activity,
    private val callback: SplashInitAdsCallback,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the pool or its flow is null, nothing is collected. collectLatest cancels a
        // still-running handler when a newer status arrives.
        SplashIntersAds.adPool?.statusFlow?.collectLatest(
            SplashAdShowLambda(activity, callback, context),
        )
    }
}
