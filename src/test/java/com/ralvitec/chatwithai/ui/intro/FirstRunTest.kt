/*
 * Walks the first-run path from SplashActivity through LanguageActivity and IntroV2Activity to
 * HomeActivity. Each step is built by Robolectric from the Intent the previous step started. It
 * then checks that a second splash goes straight to HomeActivity, which shows the first run left
 * its mark in stored preferences. startedBy waits for the splash's first started Intent, because
 * the splash does not start the next screen at once. The second test turns the language screen off
 * through AppPreferences before the splash is built.
 */
package com.ralvitec.chatwithai.ui.intro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.testing.waitFor
import com.ralvitec.chatwithai.ui.HomeActivity
import com.ralvitec.chatwithai.ui.language.LanguageActivity
import com.ralvitec.chatwithai.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @Test
    fun aFirstRunGoesThroughLanguageAndIntroToHomeAndTheNextRunStraightHome() {
        // On a fresh run with the language screen enabled, the splash leads to LanguageActivity.
        var next = startedBy(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals(LanguageActivity::class.java.name, next.component?.className)

        val language = Robolectric.buildActivity(LanguageActivity::class.java, next).setup().get()
        // French is picked so the intro's locale can be checked against "fr".
        language.requireViewById<RadioButton>(R.id.rb_language_french).performClick()
        language.requireViewById<View>(R.id.next_act).performClick()
        next = shadowOf(language).nextStartedActivity
        assertEquals(IntroV2Activity::class.java.name, next.component?.className)

        // The intro is built in the chosen language; Next goes page by page, then home.
        val intro = Robolectric.buildActivity(IntroV2Activity::class.java, next).setup().get()
        assertEquals("fr", intro.resources.configuration.locales[0].language)
        val pager = intro.requireViewById<ViewPager2>(R.id.viewpager)
        // On pages 0 to 2, each Next moves one page on and starts nothing. Idling the main looper
        // lets the pager apply the change before currentItem is read again.
        for (page in 0 until 3) {
            assertEquals(page, pager.currentItem)
            intro.requireViewById<View>(R.id.tvNext).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(intro).nextStartedActivity)
        }
        // On page 3, Next no longer turns the page; it starts HomeActivity instead.
        assertEquals(3, pager.currentItem)
        intro.requireViewById<View>(R.id.tvNext).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)

        // A second splash, after the first run has completed, skips the language screen and the
        // intro.
        next = startedBy(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals(HomeActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aFirstRunWithTheLanguageScreenOffStartsWithTheIntro() {
        // The flag is set before the splash is built, so the splash reads false when it picks its
        // first screen.
        AppPreferences.enableLanguageScreen = false
        val next = startedBy(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals(IntroV2Activity::class.java.name, next.component?.className)
    }

    private fun startedBy(activity: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so the first non-null Intent is kept in
        // next.
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }
}
