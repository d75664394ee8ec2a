package app.ads.coroutines

import android.content.Context
import android.view.View
import com.fenvano.ads.SplashIntersAds
import com.fenvano.ads.native_.NativeAdUnit
import com.fenvano.ads.native_full.NativeFullscreen2Activity
import com.fenvano.ads.native_full.NativeFullscreenMultipleActivity
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.splash.SplashActivity
import com.ralvitec.chatwithai.ui.splash.SplashActivityInitLambda
import com.ralvitec.chatwithai.ui.splash.SplashInitAdsLambda
import com.google.android.gms.ads.MobileAds

class AdActionCoroutine(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) {
    suspend fun execute(): Any? {
        when (kind) {
            0 -> {
                // If adPool is null, nothing loads and the lambda is never passed on.
                SplashIntersAds.adPool?.loadAds(
                    first as Context,
                    25_000L,
                    2,
                    second as SplashInitAdsLambda
                )
                return Unit
            }
            1 -> {
                // The activity serves as the Context, and the lambda receives the initialization
                // result.
                MobileAds.initialize(
                    first as SplashActivity,
                    second as SplashActivityInitLambda
                )
                return Unit
            }
            2 -> {
                val unit = first as NativeAdUnit?
                if (unit != null) {
                    // The activity's layout must contain adNativeContainer for the ad to be
                    // placed.
                    val host = (second as NativeFullscreen2Activity).findViewById<View>(R.id.adNativeContainer)
                    unit.showAd(host)
                    return Unit
                }
                // Returns null instead of Unit when no ad exists, so nothing is shown in that
                // case.
                return null
            }
            else -> {
                val unit = first as NativeAdUnit?
                if (unit != null) {
                    val host = (second as NativeFullscreenMultipleActivity).findViewById<View>(R.id.adNativeContainer)
                    unit.showAd(host)
                    return Unit
                }
                return null
            }
        }
    }
}
