/*
 * Puts a native ad unit into the adNativeContainer view of a fullscreen activity, and the kind
 * picks the activity type: 2 means NativeFullscreen2Activity, and any other kind means
 * NativeFullscreenMultipleActivity.
 */
package app.ads.coroutines

import android.view.View
import com.fenvano.ads.native_.NativeAdUnit
import com.fenvano.ads.native_full.NativeFullscreen2Activity
import com.fenvano.ads.native_full.NativeFullscreenMultipleActivity
import com.ralvitec.chatwithai.R

class AdActionCoroutine(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) {
    /**
     * Returns Unit once showAd has been called, and returns null when first is null; if second is
     * null or of the wrong type, the cast throws before anything is shown.
     */
    suspend fun execute(): Any? {
        when (kind) {
            2 -> {
                val unit = first as NativeAdUnit?
                if (unit != null) {
                    val host = (second as NativeFullscreen2Activity).findViewById<View>(R.id.adNativeContainer)
                    unit.showAd(host)
                    return Unit
                }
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
