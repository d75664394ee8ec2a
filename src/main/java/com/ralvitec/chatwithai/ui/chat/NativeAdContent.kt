/*
 * Renders a Google Mobile Ads native ad inside Compose by inflating one of three XML layouts in an
 * AndroidView, chosen by the AdmobProvider value. The factory inflates the layout once. The update
 * block reads nativeAd.value, so it runs again when that state changes. It hides the view while
 * the state is null and fills it through populateNativeAdView once an ad is present. As an
 * extension on AnimatedVisibilityScope, it can only be called inside an AnimatedVisibility content
 * block.
 */
package com.ralvitec.chatwithai.ui.chat

import android.view.LayoutInflater
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import com.ralvitec.chatwithai.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

@Composable
fun AnimatedVisibilityScope.NativeAdContent(provider: AdmobProvider, nativeAd: MutableState<NativeAd?>) {
    // The three branches differ only in the layout resource they inflate.
    when (provider) {
        AdmobProvider.CHAT -> {
            // Inflating with a null parent drops the root's XML layout params; the fillMaxWidth
            // modifier sets the width instead.
            AndroidView(
                factory = { context ->
                    val adView =
                        LayoutInflater.from(context).inflate(R.layout.ads_chat_layout, null)
                    adView
                },
                modifier = Modifier.fillMaxWidth(),
                update = { adView ->
                    when (nativeAd.value) {
                        // The view is hidden rather than removed, so the inflated layout is kept
                        // and reused when an ad arrives later.
                        null -> {
                            adView.isVisible = false
                        }
                        else -> {
                            adView.isVisible = true
                            // The cast requires the layout's root element to be a NativeAdView,
                            // otherwise it throws ClassCastException; the value was just checked
                            // as non-null.
                            populateNativeAdView(nativeAd.value!!, adView as NativeAdView)
                        }

                    }
                }
            )
        }
        // Same flow as the CHAT branch, using the small chat layout.
        AdmobProvider.CHAT_MEDIUM -> {
            AndroidView(
                factory = { context ->
                    val adView =
                        LayoutInflater.from(context).inflate(R.layout.ads_chat_small_layout, null)
                    adView
                },
                modifier = Modifier.fillMaxWidth(),
                update = { adView ->
                    when (nativeAd.value) {
                        null -> {
                            adView.isVisible = false
                        }
                        else -> {
                            adView.isVisible = true
                            populateNativeAdView(nativeAd.value!!, adView as NativeAdView)
                        }

                    }
                }
            )
        }
        // This branch also casts to NativeAdView, so the root of admob_banner_small must be a
        // NativeAdView too.
        AdmobProvider.BANNER -> {
            AndroidView(
                factory = { context ->
                    val adView =
                        LayoutInflater.from(context).inflate(R.layout.admob_banner_small, null)
                    adView
                },
                modifier = Modifier.fillMaxWidth(),
                update = { adView ->
                    when (nativeAd.value) {
                        null -> {
                            adView.isVisible = false
                        }
                        else -> {
                            adView.isVisible = true
                            populateNativeAdView(nativeAd.value!!, adView as NativeAdView)
                        }

                    }
                }
            )

        }
    }

}
