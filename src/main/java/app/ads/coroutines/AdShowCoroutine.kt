/*
 * Runs one ad step chosen by kind, reading its inputs from the untyped value and captured fields.
 * Kind 0 stores a Boolean computed on the IO dispatcher into a shared Ref.BooleanRef, and kind 2
 * starts loading a native ad unit. Kind 3 and every other kind react to an AdStatus for a
 * NativeFullscreen2Activity or a NativeFullscreenMultipleActivity. When the status is Shown and
 * the activity has no unit, the pool's shown ad is rendered on the main dispatcher through
 * AdActionCoroutine; other statuses may attach a pooled unit and then run a fullscreen coroutine
 * on main.
 */
package app.ads.coroutines

import android.content.Context
import com.fenvano.ads.base.AdPool
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.native_.NativeAdPool
import com.fenvano.ads.native_.NativeAdUnit
import com.fenvano.ads.native_full.NativeFullscreen2Activity
import com.fenvano.ads.native_full.NativeFullscreenMultipleActivity
import com.fenvano.ads.native_full.NativeFullscreenMultipleAdProvider
import com.fenvano.ads.native_full.NativeFullscreenWaterfallAd
import fullscreen.FullscreenAdCoroutine
import fullscreen.FullscreenMultipleAdCoroutine
import background.IoBooleanCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdShowCoroutine(
    private val kind: Int,
    private val value: Any?,
    private val captured: Any?,
) {
    suspend fun execute(): Any {
        when (kind) {
            0 -> {
                val flag = captured as Ref.BooleanRef
                // withContext suspends until the IO block returns, so the flag is already set when
                // execute returns to its caller.
                flag.element = withContext(Dispatchers.IO) {
                    IoBooleanCoroutine(2, null).execute()
                } as Boolean
                return Unit
            }
            2 -> {
                val unit = value as NativeAdUnit
                val context = captured as Context
                // The value 25_000L is passed as loadAd's second argument, and 2 and null are
                // forwarded unchanged.
                unit.loadAd(context, 25_000L, 2, null)
                return Unit
            }
            3 -> {
                val ad = captured as NativeFullscreen2Activity
                val status = value as AdStatus
                // The activity owns no unit yet, so the ad the pool already shows is drawn into
                // its container on the main dispatcher, and no fullscreen coroutine runs.
                if (status == AdStatus.Shown && ad.nativeAd == null) {
                    val pool = NativeFullscreenWaterfallAd.pools.get(ad.poolKey) as NativeAdPool
                    val shownAd = pool.getShownAd()
                    withContext(Dispatchers.Main) {
                        AdActionCoroutine(2, shownAd, ad).execute()
                    }
                    return Unit
                }
                // Claims a unit from the pool; if no pool is registered under poolKey, nativeAd
                // stays null and the code still falls through to the fullscreen coroutine.
                if (status == AdStatus.Ready && ad.nativeAd == null) {
                    val pool = NativeFullscreenWaterfallAd.pools.get(ad.poolKey) as AdPool?
                    ad.nativeAd = pool?.getAd(ad, true) as NativeAdUnit?
                }
                // Shown with a unit already attached ends here without rerunning the fullscreen
                // coroutine.
                if (status == AdStatus.Shown) {
                    return Unit
                }
                withContext(Dispatchers.Main) {
                    FullscreenAdCoroutine(ad).execute()
                }
                return Unit
            }
            else -> {
                val ad = captured as NativeFullscreenMultipleActivity
                val status = value as AdStatus
                // This mirrors kind 3 with the test inverted, so the nested block handles every
                // case except Shown with no unit.
                if (status != AdStatus.Shown || ad.nativeAd != null) {
                    if (status == AdStatus.Ready && ad.nativeAd == null) {
                        val pool = NativeFullscreenMultipleAdProvider.pools.get(ad.poolKey) as AdPool?
                        ad.nativeAd = pool?.getAd(ad, true) as NativeAdUnit?
                    }
                    if (status == AdStatus.Shown) {
                        return Unit
                    }
                    withContext(Dispatchers.Main) {
                        FullscreenMultipleAdCoroutine(ad).execute()
                    }
                    return Unit
                }
                val pool = NativeFullscreenMultipleAdProvider.pools.get(ad.poolKey) as NativeAdPool
                val shownAd = pool.getShownAd()
                withContext(Dispatchers.Main) {
                    AdActionCoroutine(3, shownAd, ad).execute()
                }
                // Only this path notifies the callback, first with nextAction and then with
                // adShown and an empty string; both calls are skipped if callback is null.
                ad.callback?.nextAction()
                ad.callback?.adShown("")
                return Unit
            }
        }
    }
}
