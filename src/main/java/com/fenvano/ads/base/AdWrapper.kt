/*
 * Base for ad wrappers that pair an AdUnit with an on/off switch. config pushes the flag into
 * adEnable for collectors. The status checks compare the current adStatus value of the unit.
 */
package com.fenvano.ads.base

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class AdWrapper<O, T : AdUnit<O>>(val adUnit: T) {

    private val mutableAdEnable = MutableStateFlow(true)
    val adEnable: StateFlow<Boolean> = mutableAdEnable.asStateFlow()

    var adStatus: StateFlow<AdStatus> = adUnit.adStatus


    abstract suspend fun loadAd(context: Context): Boolean

    fun config(enable: Boolean) {
        mutableAdEnable.value = enable
    }

    fun isAdLoading(): Boolean {
        return adStatus.value == AdStatus.Loading
    }

    fun isAdReady(): Boolean {
        return adStatus.value == AdStatus.Ready
    }

    fun release() {
        adUnit.release()
    }
}
