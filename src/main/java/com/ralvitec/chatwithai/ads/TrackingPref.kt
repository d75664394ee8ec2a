/*
 * Forwards a banner's paid AdValue to AnalyticsManager.onAdPaid as type "banner", with valueMicros
 * passed as a Float in micros.
 */
package com.ralvitec.chatwithai.ads

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.ralvitec.chatwithai.utils.AnalyticsManager

/** The banners' paid events, when AppPreferences.enableSophistic asks for them. */
object TrackingPref {
    fun trackPaidEventTracking(context: Context, adValue: AdValue) {
        AnalyticsManager.onAdPaid("banner", "", adValue.valueMicros.toFloat(), adValue.currencyCode, adValue.precisionType)
    }
}
