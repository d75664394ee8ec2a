/*
 * Follows the app's chain of screens one activity at a time. Each pass builds the activity named
 * by the current intent, lets it load, dumps its texts and a picture, plays the first-time user
 * where one is needed, and then takes the activity the app started next as the new intent. The
 * walk ends when nothing is started within NEXT_SCREEN_WAIT_MS, or after MAX_SCREENS screens.
 */
package com.ralvitec.chatwithai

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.ralvitec.chatwithai.testing.savePng
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.waitFor
import com.ralvitec.chatwithai.ui.intro.IntroV2Activity
import com.ralvitec.chatwithai.ui.language.LanguageActivity
import com.ralvitec.chatwithai.ui.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start under Robolectric, its host (`mvn -B test -Pstart`): no test, it asserts
 * nothing. It starts the launcher activity as Android would, then each activity that the app itself
 * starts, printing what each screen shows and saving a picture of it under target/screens/. On a
 * fresh install that is the first run: the language picker and the intro wait for the user, so it
 * taps through them as a first-time user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class AppLauncher {
    @Test
    fun start() {
        val screens = File("target/screens").apply { mkdirs() }
        // Only the class name is read back, by reflection below; the same intent is handed to the
        // activity, as a launcher would hand it.
        var intent = Intent(Intent.ACTION_MAIN).setClassName("com.ralvitec.chatwithai", SplashActivity::class.java.name)
        var step = 1
        while (step <= MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // the window is laid out before it is read or drawn.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            val name = type.simpleName
            println("== $step. $name ==")
            activity.screenTexts().forEach { println("   $it") }
            // The step number in front keeps the pictures in the order they were visited; the
            // first is 1-SplashActivity.png.
            val png = File(screens, "$step-$name.png")
            activity.savePng(png)
            println("   (picture: ${png.path})")
            actAsFirstTimeUser(activity)
            var next: Intent? = null
            // A waitFor timeout is swallowed and leaves next null, which ends the loop on the next
            // line; the also block copies the started intent out of the lambda.
            runCatching { waitFor(NEXT_SCREEN_WAIT_MS) { shadowOf(activity).nextStartedActivity?.also { next = it } != null } }
            intent = next ?: break
            step++
        }
    }

    /** On the screens that wait for the user, does what a first-time user does to go on. */
    private fun actAsFirstTimeUser(activity: Activity) {
        when (activity) {
            is LanguageActivity -> {
                println("   (user: picks English, taps Next)")
                // The views are looked up by id, so requireViewById throws and stops the walk if
                // the layout lacks one.
                activity.requireViewById<View>(R.id.rb_language_en).performClick()
                activity.requireViewById<View>(R.id.next_act).performClick()
            }
            is IntroV2Activity -> repeat(INTRO_PAGES) {
                println("   (user: taps Next)")
                activity.requireViewById<View>(R.id.tvNext).performClick()
                // Each tap's posted work runs before the next tap, so the intro can move on by one
                // page per tap.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /** Gives the screen's own loading (database, network, coroutines) a moment to show. */
    private fun settle() {
        // This waits one second of real time; the 1_500 limit only bounds it, and a timeout is
        // swallowed.
        val end = System.currentTimeMillis() + 1_000
        runCatching { waitFor(1_500) { System.currentTimeMillis() > end } }
    }

    private companion object {
        /**
         * This bounds the walk, so a cycle of screens that keep starting each other still ends.
         */
        const val MAX_SCREENS = 10
        const val INTRO_PAGES = 4
        const val NEXT_SCREEN_WAIT_MS = 5_000L
    }
}
