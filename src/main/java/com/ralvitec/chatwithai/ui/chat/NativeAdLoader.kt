/*
 * Feeds two Compose state holders from two ad pools. Once start launches its collectors in the
 * given scope, each holder receives an ad from its pool the first time it is empty while that pool
 * is Ready.
 */
package com.ralvitec.chatwithai.ui.chat

import androidx.compose.runtime.MutableState
import com.fenvano.ads.base.AdStatus
import com.fenvano.ads.native_.NativeAdUnit
import com.ralvitec.chatwithai.ads.AdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class NativeAdLoader(
    private val scope: CoroutineScope,
    private val activity: ChatActivity,
    private val nativeAd: MutableState<NativeAdUnit?>,
    private val nativeAdSmall: MutableState<NativeAdUnit?>
) {
    // Fills each empty native ad slot as soon as its pool reports Ready
    fun start() {
        // Each pool is collected in its own coroutine, so neither waits on the other. Both keep
        // running until the scope is cancelled.
        scope.launch {
            AdProvider.nativeChatPool.adState.collectLatest { state ->
                if (state == AdStatus.Ready && nativeAd.value == null) {
                    // Because of the null check, later Ready emissions never replace an ad that is
                    // already held.
                    nativeAd.value = AdProvider.nativeChatPool.getAd(activity, true)
                }
            }
        }
        scope.launch {
            AdProvider.nativeChatSmallPool.adState.collectLatest { state ->
                if (state == AdStatus.Ready && nativeAdSmall.value == null) {
                    nativeAdSmall.value = AdProvider.nativeChatSmallPool.getAd(activity, true)
                }
            }
        }
    }
}
