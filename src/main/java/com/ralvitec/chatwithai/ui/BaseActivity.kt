/*
 * Applies the saved language to every screen. attachBaseContext swaps in a context whose locale
 * comes from the stored tag, and onResume recreates the screen once the stored tag differs from
 * the one it was built with.
 */
package com.ralvitec.chatwithai.ui

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.language.LanguageActivity
import java.util.Locale

/**
 * Common base of the app's screens; the Hilt activity bases extend it. Each screen is built in the
 * language chosen on the language screen, and one that comes back to the front after another
 * language was chosen is built again.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * The tag this instance was built with; onResume compares it with the stored tag.
     */
    private var language: String? = null

    override fun attachBaseContext(newBase: Context) {
        language = savedLanguage()
        // A null or empty tag keeps newBase, so the system locale applies. For example, de gives a
        // copy of the configuration set to German, which leaves newBase unchanged.
        val context = language?.takeIf { it.isNotEmpty() }?.let {
            val configuration = Configuration(newBase.resources.configuration)
            configuration.setLocale(Locale.forLanguageTag(it))
            newBase.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context ?: newBase)
    }

    override fun onResume() {
        super.onResume()
        if (savedLanguage() != language) recreate()
    }

    private fun savedLanguage() =
        AppPreferences.preferences.getString(LanguageActivity.KEY_LANGUAGE, "")
}
