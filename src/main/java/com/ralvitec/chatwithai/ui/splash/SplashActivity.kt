/*
 * Shows a centred logo and the app name while startup work runs, then hands off to the next
 * screen. onCreate draws the content, then one lifecycleScope coroutine stores the free-message
 * quota from the Remote Config key free_message_count through SplashViewModel. Only after that
 * suspend call returns does it start initAds. initAds gathers ad consent and passes control either
 * to MobileAds, with a SplashAdsInitListener whose SplashInitAdsCallback wraps openNextScreen, or
 * straight to openNextScreen. openNextScreen picks home, language or intro from stored flags,
 * starts it and finishes the splash.
 */
package com.ralvitec.chatwithai.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.fenvano.data.local.AppPreferences as FenvanoPreferences
import com.fenvano.gdpr.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.HomeActivity
import com.ralvitec.chatwithai.ui.intro.IntroV2Activity
import com.ralvitec.chatwithai.ui.language.LanguageActivity
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import com.ralvitec.chatwithai.utils.AnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DynamicMessageBoxTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.background),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = null,
                        modifier = Modifier.size(96.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(text = stringResource(id = R.string.app_name), color = MaterialTheme.colors.onBackground)
                }
            }
        }
        // The coroutine belongs to the activity's lifecycle: if the splash is destroyed while the
        // quota call is suspended, the coroutine is cancelled and initAds is never reached.
        lifecycleScope.launch {
            // getLong returns the last activated value, or 0 when the key has none, and toInt
            // narrows it; e.g. 10 stays 10, and a missing key passes 0.
            viewModel.configRemainingMessage(
                FirebaseRemoteConfig.getInstance().getLong("free_message_count").toInt()
            )
            initAds()
        }
    }

    /**
     * Consent first; then, if ads may be requested, MobileAds starts and SplashAdsInitListener
     * runs the splash's ads, which move on (once) when they are done. Otherwise the splash moves on
     * at once.
     */
    private fun initAds() {
        val consentManager = GoogleMobileAdsConsentManager(this)
        consentManager.gatherConsent(this) {
            // Read inside the completion lambda, after gathering has finished, so it reflects
            // consent just given or consent stored from before.
            if (consentManager.canRequestAds) {
                AnalyticsManager.trackInitAdmob("init")
                // openNextScreen is passed as a reference, so the callback's once-only guard, not
                // this method, decides when the splash leaves.
                MobileAds.initialize(this, SplashAdsInitListener(this, SplashInitAdsCallback(::openNextScreen)))
            } else {
                openNextScreen()
            }
        }
    }

    private fun openNextScreen() {
        // A first run goes through the language picker (when it is on) and the intro; the intro
        // clears the flag, so later runs go straight home.
        val next = when {
            // The first branch wins: with firstRun false the language flag is never read, so
            // firstRun=false with enableLanguageScreen=true still opens home.
            !FenvanoPreferences.firstRun -> HomeActivity::class.java
            AppPreferences.enableLanguageScreen -> LanguageActivity::class.java
            else -> IntroV2Activity::class.java
        }
        startActivity(Intent(this, next))
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }
}
