/*
 * Reacts to each billing state from the IAP view model by asking Qonversion to sync purchases,
 * whatever the state is. An error also shows a toast. A success switches off a fixed list of ad
 * and screen preference flags, then sets up app-open ads again with either the interstitial-style
 * manager or the standard one, chosen by the stored type.
 */
package com.ralvitec.chatwithai.ui.chat

import android.widget.Toast
import com.fenvano.ads.interstitial.AppOpenAdInterManager
import com.fenvano.ads.openapp.AppOpenManager
import com.ralvitec.chatwithai.data.billing.model.UpgradePremiumRequestState
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.intro.IntroV2Activity
import com.ralvitec.chatwithai.ui.language.LanguageActivity
import com.ralvitec.chatwithai.ui.splash.SplashActivity
import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ChatActivity.collectBillingState() {
    // collectLatest cancels the handling of a state if a newer state arrives before that handling
    // finishes.
    iapViewModel.billingState.collectLatest { state ->
        when (state) {
            is UpgradePremiumRequestState.Error -> {
                Qonversion.shared.syncPurchases()
                // Falls back to a generic message when the error carries none.
                Toast.makeText(this, state.message ?: "Something wrong, please try again!", Toast.LENGTH_LONG).show()
            }
            UpgradePremiumRequestState.Init -> {
                Qonversion.shared.syncPurchases()
            }
            UpgradePremiumRequestState.Loading -> {
                Qonversion.shared.syncPurchases()
            }
            is UpgradePremiumRequestState.Success -> {
                Qonversion.shared.syncPurchases()
                // All of these flags are written before the app-open manager is set up again
                // below.
                AppPreferences.intersSplash = false
                AppPreferences.nativeAdsHome = false
                AppPreferences.nativeAdsLanguage = false
                AppPreferences.secondNativeLanguageAds = false
                AppPreferences.nativeAdsChat = false
                AppPreferences.nativeAdsChatSmall = false
                AppPreferences.bannerAdsInHomeVideoPlayer = false
                AppPreferences.intersChat = false
                AppPreferences.enableLanguageScreen = false
                AppPreferences.intersIapClose = false
                AppPreferences.nativeAdsOB1 = false
                AppPreferences.nativeAdsOB3 = false
                AppPreferences.bannerHomeCollapsMode = false
                AppPreferences.interAll = false
                AppPreferences.interHome = false
                AppPreferences.bannerAdsChat = false
                AppPreferences.bannerAdsChatCollaps = false
                AppPreferences.rewardOutOfMessages = false
                AppPreferences.adsAppOpen = false
                val adsType = AppPreferences.adsAppOpenType
                // Only the exact, case-sensitive value "inter" picks AppOpenAdInterManager; any
                // other value uses AppOpenManager.
                if (adsType.equals("inter")) {
                    // Both branches pass false and the same splash, language and intro activity
                    // classes.
                    AppOpenAdInterManager.setup(
                        false,
                        SplashActivity::class.java,
                        LanguageActivity::class.java,
                        IntroV2Activity::class.java,
                    )
                } else {
                    AppOpenManager.setup(
                        false,
                        SplashActivity::class.java,
                        LanguageActivity::class.java,
                        IntroV2Activity::class.java,
                    )
                }
            }
        }
    }
}
