/*
 * Handles one splash pool status. On Ready it covers the screen with a fullscreen dialog, waits,
 * then shows the interstitial through a SplashAdCallback wrapping the given callback.
 */
package app.ads.coroutines

import android.app.Activity
import android.content.Context

import com.fenvano.ads.SplashAdCallback
import com.fenvano.ads.SplashIntersAds
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.utils.DialogUtils
import com.ralvitec.chatwithai.ui.splash.SplashInitAdsCallback

import kotlinx.coroutines.delay

/** Shows the splash interstitial once the pool reports [AdStatus.Ready]. */
internal class SplashAdShowLambda(
    private val activity: Activity,
    private val callback: SplashInitAdsCallback,
    private val context: Context,
) : suspend (AdStatus) -> Unit {
    override suspend fun invoke(adStatus: AdStatus) {
        // Every other status is ignored, so nothing appears until Ready arrives.
        if (adStatus != AdStatus.Ready) {
            return
        }
        // The dialog is stored in a shared field of SplashIntersAds rather than kept locally.
        SplashIntersAds.loadingDialog = DialogUtils.showFullScreenDialog(activity)
        // Under the caller's collectLatest, a newer status arriving during this delay cancels this
        // call before showAds runs.
        delay(SplashIntersAds.safeIntervalMs)
        SplashIntersAds.adPool?.showAds(
            activity,
            false,
            false,
            SplashAdCallback(context, callback),
        )
    }
}
