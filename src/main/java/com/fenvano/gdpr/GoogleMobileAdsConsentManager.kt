package com.fenvano.gdpr

import android.app.Activity
import com.ralvitec.chatwithai.ui.splash.SplashActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class GoogleMobileAdsConsentManager(activity: SplashActivity) {
    internal val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    private var googleDeviceId = arrayListOf("")
    private var updateGDPR = AtomicBoolean(false)
    private var hasBeenStarted = AtomicBoolean(false)
    private var applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Whether ads may be requested with the consent gathered so far. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * Brings the consent state up to date and shows UMP's form if consent is required;
     * [onConsentGathered] then gets the error of the update or the form, if any.
     */
    fun gatherConsent(activity: Activity, onConsentGathered: (FormError?) -> Unit) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGathered(formError)
                }
            },
            { requestError -> onConsentGathered(requestError) },
        )
    }

    companion object {
        @Volatile
        internal var instance: GoogleMobileAdsConsentManager? = null

        // Positions are 1-based indexes into the consent string
        fun isFlagSet(data: String, pos: Int): Boolean {
            // Positions are 1-based, so pos must be at least 1. A position past the end of the
            // string counts as unset instead of throwing: for "101", pos 3 is true and pos 4 is
            // false.
            return data.length >= pos && data[pos - 1] == '1'
        }

        // The flag must also hold. With an empty positions list the result is just flag.
        fun areAllFlagsSet(positions: List<Int>, data: String, flag: Boolean): Boolean {
            return positions.all { pos -> isFlagSet(data, pos) } && flag
        }

        // Each position may be allowed by either source, provided that source's flag is true. An
        // empty list always gives true.
        fun areFlagsAllowed(positions: List<Int>, vendorData: String, googleData: String, vendorFlag: Boolean, googleFlag: Boolean): Boolean {
            return positions.all { pos ->
                (isFlagSet(googleData, pos) && googleFlag) || (isFlagSet(vendorData, pos) && vendorFlag)
            }
        }
    }

}
