/*
 * Base for units that hold a status flow, an untyped ad and a load time. release drops the ad and
 * resets the status to None, but leaves loadedAt as it was.
 */
package com.fenvano.ads.base

import kotlinx.coroutines.flow.MutableStateFlow

/** One ad slot: its status, the ad it holds and when that ad was loaded. */
abstract class AdUnit(val unitId: String) {
    val status = MutableStateFlow(AdStatus.None)
    var ad: Any? = null
    var loadedAt = 0L

    /** A unit that is loading or holds an ad not yet shown loads nothing more. */
    fun shouldLoadAd() = status.value != AdStatus.Loading && status.value != AdStatus.Ready

    open fun release() {
        ad = null
        status.value = AdStatus.None
    }
}
