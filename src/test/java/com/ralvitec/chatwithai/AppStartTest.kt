/*
 * Checks a returning user's start: the splash must start the home activity, and the home screen,
 * built from that very intent, must show its app bar title.
 */
package com.ralvitec.chatwithai

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenvano.data.local.AppPreferences as FenvanoPreferences
import com.ralvitec.ChatBotApplication
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.waitFor
import com.ralvitec.chatwithai.ui.HomeActivity
import com.ralvitec.chatwithai.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startGoesFromSplashToHomeWithItsAppBar() {
        // This fails early if the sandbox did not run the app's application class, which the rest
        // of the test depends on.
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is ChatBotApplication)
        // a returning user: the first run's language and intro screens are FirstRunTest's
        FenvanoPreferences.firstRun = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash moves on through posted and background work, so the test polls until
        // Robolectric records the activity it started.
        waitFor { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next!!.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        waitFor { "Chat AI" in home.screenTexts() }
    }
}
