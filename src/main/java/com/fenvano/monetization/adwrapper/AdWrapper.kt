/*
 * Holds a per-wrapper on/off switch in a state flow that starts enabled, and shares the ad unit's
 * status flow so callers can read loading and ready state through the wrapper.
 */
package com.fenvano.monetization.adwrapper

import com.fenvano.monetization.adunit.AdUnit
import com.fenvano.monetization.enums.AdStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class AdWrapper<O, T : AdUnit<O>>(val adUnit: T) {
    private val enabledState = MutableStateFlow(true)
    val enabledFlow: StateFlow<Boolean> = enabledState.asStateFlow()
    /**
     * This is the unit's own flow object, so status changes made by the unit show up here
     * directly.
     */
    val statusFlow: StateFlow<AdStatus> = adUnit.statusFlow

    /**
     * Only sets the switch; subclasses check it on their next load or show call.
     */
    fun config(enabled: Boolean) {
        enabledState.value = enabled
    }

    val enabled: Boolean
        get() = enabledFlow.value
    val status: AdStatus
        get() = statusFlow.value
    val isAdLoading: Boolean
        get() = status == AdStatus.Loading
    val isAdReady: Boolean
        get() = status == AdStatus.Ready

    fun release() = adUnit.release()
}
