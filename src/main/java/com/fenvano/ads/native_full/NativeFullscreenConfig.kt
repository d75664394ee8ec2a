/*
 * Holds the mutable settings for a native fullscreen ad screen, each with a default; the timing
 * values are Long, lastTimeShow starts at 0, and @Keep keeps the class through code shrinking.
 */
package com.fenvano.ads.native_full

import androidx.annotation.Keep

import com.ralvitec.chatwithai.R

@Keep
data class NativeFullscreenConfig(
    var enable: Boolean = true,
    var loadingDialogTimeout: Long = 1200L,
    var timeToShowCloseBtn: Long = 15000L,

    var intervalTimeBetweenAds: Long = 15000L,
    var screenLayoutId: Int = R.layout.activity_native_fullscreen,
    var lastTimeShow: Long = 0L,

    var autoSkipAfter: Long = -1L,
    var shouldShowLoadingScreen: Boolean = true,
    var shouldLoadWhenCloseAd: Boolean = true,
)
