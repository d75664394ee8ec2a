/*
 * Declares callbacks for the interstitial ad lifecycle: request, load success or failure with a
 * counter, readiness, show request, shown or failed display, and paid events.
 */
package com.ralvitec.chatwithai.utils

interface IAdInterstitialListener {
    fun onRequestInterstitial(adUnit: String, adType: String)
    fun onInterstitialLoaded(adUnit: String, adType: String, adCounter: Long)
    fun onInterstitialLoadFailed(adUnit: String, adType: String, adCounter: Long)
    /**
     * The show-stage callbacks take adType before adUnit, the reverse of the load-stage ones.
     */
    fun onInterstitialReadyShow(adType: String, adUnit: String, method: String)
    fun onInterstitialRequestShow(adType: String, adUnit: String)
    fun onInterstitialShown(adType: String, adUnit: String)
    fun onInterstitialShowFailed(adType: String, adUnit: String)
    fun onAdPaid(
        adType: String,
        method: String,
        value: Float,
        currencyCode: String,
        precisionType: Int,
    )
}
