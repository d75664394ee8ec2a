/*
 * Shows the settings list and turns each tapped SettingFeature into an action. Language and the
 * privacy policy open screens of this app, and the other features are handed to AppUtils helpers.
 * The premium state from SettingViewModel is passed to SettingScreen, which is rebuilt when that
 * state changes.
 */
package com.ralvitec.chatwithai.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.language.LanguageActivity
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import com.ralvitec.chatwithai.ui.webview.WebViewActivity
import com.ralvitec.chatwithai.utils.AppConfig
import com.ralvitec.chatwithai.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    private val viewModel: SettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Null until the subscription flow first emits, so SettingScreen first sees an unknown
            // premium state.
            val isPremium by viewModel.isPremium.collectAsState(initial = null)
            DynamicMessageBoxTheme {
                // SettingScreen builds its rows once; the key builds them again when the premium
                // state becomes known or changes.
                key(isPremium) {
                    SettingScreen(
                        isPremium = isPremium,
                        onFeatureClicked = ::onFeatureClicked,
                        onBack = { finish() }
                    )
                }
            }
        }
    }

    private fun onFeatureClicked(feature: SettingFeature) {
        when (feature) {
            // The extra makes the language screen show a back button and just finish, instead of
            // going on to the intro.
            SettingFeature.Language -> startActivity(
                Intent(this, LanguageActivity::class.java).putExtra(LanguageActivity.EXTRA_SHOW_BACK, true)
            )
            SettingFeature.RateUs -> AppUtils.rateApp(this)
            SettingFeature.ManageSubscription ->
                AppUtils.openWebBrowser(AppConfig.manageSubscriptionsURL, this)
            SettingFeature.Feedback ->
                AppUtils.openMailBox(AppConfig.feedbackEmail, getString(R.string.app_name), "", this)
            SettingFeature.Share -> AppUtils.shareAppURL(this)
            // The web view receives both the page address and the title it shows.
            SettingFeature.PrivacyPolicy -> startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra(WebViewActivity.EXTRA_URL, AppConfig.privacyPolicyURL)
                    .putExtra(WebViewActivity.EXTRA_TITLE, getString(R.string.text_privacy_policy))
            )
        }
    }
}
