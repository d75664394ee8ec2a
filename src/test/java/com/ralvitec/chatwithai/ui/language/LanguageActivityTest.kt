/*
 * Exercises LanguageActivity as opened from the settings, with EXTRA_SHOW_BACK set, while
 * SettingActivity sits behind it in an ActivityScenario. The test picks Korean and confirms with
 * the toolbar's next button. It then checks that the code is saved under the "lang" preference,
 * that the picker finishes without starting anything, that the settings resume in Korean, and that
 * a new picker shows Korean already checked.
 */
package com.ralvitec.chatwithai.ui.language

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * EXTRA_SHOW_BACK set to true gives the picker a toolbar navigation icon, as when it is opened
     * from the settings.
     */
    private val fromSettings = Intent(app, LanguageActivity::class.java).putExtra(LanguageActivity.EXTRA_SHOW_BACK, true)

    @Test
    fun choosingALanguageSavesItsCodeAndTheSettingsComeBackInIt() {
        // Opened from the settings, which stay behind it.
        val settings = ActivityScenario.launch(SettingActivity::class.java)
        // Moving the settings down to CREATED puts them behind the picker, so the later move to
        // RESUMED is a return to the foreground.
        settings.moveToState(Lifecycle.State.CREATED)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, fromSettings).setup().get()
        assertNotNull(language.requireViewById<Toolbar>(R.id.topAppBar).navigationIcon)

        // Nothing chosen: Next does nothing.
        language.requireViewById<View>(R.id.next_act).performClick()
        // With no language chosen, the bottom Next button leaves the picker open.
        assertFalse(language.isFinishing)

        language.requireViewById<RadioButton>(R.id.rb_language_korea).performClick()
        // next_top_act confirms the choice. The saved value is the two-letter code "ko".
        language.requireViewById<View>(R.id.next_top_act).performClick()
        assertEquals("ko", AppPreferences.preferences.getString("lang", null))
        assertTrue(language.isFinishing)
        // When opened from the settings, the picker only finishes and starts no other screen.
        assertNull(shadowOf(language).nextStartedActivity)

        // Back in the settings, they are built again in the chosen language; the choice shows when
        // the picker opens again.
        settings.moveToState(Lifecycle.State.RESUMED)
        settings.onActivity { assertEquals("ko", it.resources.configuration.locales[0].language) }

        // A fresh picker reads the saved code back and checks the matching radio button.
        val again = Robolectric.buildActivity(LanguageActivity::class.java, fromSettings).setup().get()
        assertTrue(again.requireViewById<RadioButton>(R.id.rb_language_korea).isChecked)
    }
}
