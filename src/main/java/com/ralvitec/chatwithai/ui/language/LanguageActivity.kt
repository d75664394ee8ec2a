/*
 * Lets the user pick one of nine language codes from a radio group and writes the pick into the
 * shared preferences. Then it either continues to the intro or simply closes. Each time the screen
 * opens, the saved code preselects its button, and both Next buttons share one listener, so they
 * behave the same.
 */
package com.ralvitec.chatwithai.ui.language

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.databinding.ActivityLanguageBinding
import com.ralvitec.chatwithai.ui.intro.IntroV2Activity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The language picker: on a first run it leads on to the intro; opened from the settings
 * ([EXTRA_SHOW_BACK]) it shows a back button and returns there. The choice is saved under
 * [KEY_LANGUAGE], and BaseActivity builds every screen in it.
 */
@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {
    private lateinit var binding: ActivityLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to false, so an intent without the extra takes the first-run path on to the
        // intro.
        val showBack = intent.getBooleanExtra(EXTRA_SHOW_BACK, false)
        if (showBack) {
            binding.topAppBar.setNavigationIcon(R.drawable.ic_back)
            binding.topAppBar.setNavigationOnClickListener { finish() }
        }

        // Maps each radio button id to the code stored for it; for example, the French button
        // stores "fr". The last entry uses a region-qualified tag.
        val languages = mapOf(
            binding.rbLanguageEn.id to "en",
            binding.rbLanguageFrench.id to "fr",
            binding.rbLanguageGermany.id to "de",
            binding.rbLanguageIndia.id to "hi",
            binding.rbLanguageJapan.id to "ja",
            binding.rbLanguageKorea.id to "ko",
            binding.rbLanguagePortugal.id to "pt",
            binding.rbLanguageSpanish.id to "es",
            binding.rbLanguageTchineese.id to "zh-TW",
        )
        // When nothing has been saved yet, no entry matches below and no button starts checked.
        val saved = AppPreferences.preferences.getString(KEY_LANGUAGE, "")
        languages.entries.firstOrNull { it.value == saved }?.let { binding.rgLanguage.check(it.key) }

        // Nothing chosen: Next does nothing.
        val next = View.OnClickListener {
            val language = languages[binding.rgLanguage.checkedRadioButtonId] ?: return@OnClickListener
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new code for the next screen that reads it.
            AppPreferences.preferences.edit().putString(KEY_LANGUAGE, language).apply()
            // From the settings, only finish runs, which returns to the screen below.
            if (!showBack) startActivity(Intent(this, IntroV2Activity::class.java))
            finish()
        }
        binding.nextAct.setOnClickListener(next)
        binding.nextTopAct.setOnClickListener(next)
    }

    companion object {
        /**
         * Also read by BaseActivity, so renaming it would leave earlier saved choices unread.
         */
        const val KEY_LANGUAGE = "lang"
        const val EXTRA_SHOW_BACK = "showBack"
    }
}
