package com.ralvitec.chatwithai

import android.app.Activity
import android.content.Intent
import com.ralvitec.chatwithai.testing.savePng
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.waitFor
import com.ralvitec.chatwithai.ui.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start under Robolectric, its host (`mvn -B test -Pstart`): no test, it asserts
 * nothing. It starts the launcher activity as Android would, then each activity that the app itself
 * starts, printing what each screen shows and saving a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val screens = File("target/screens").apply { mkdirs() }
        var intent = Intent(Intent.ACTION_MAIN).setClassName("com.ralvitec.chatwithai", SplashActivity::class.java.name)
        var step = 1
        while (step <= MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            val name = type.simpleName
            println("== $step. $name ==")
            activity.screenTexts().forEach { println("   $it") }
            val png = File(screens, "$step-$name.png")
            activity.savePng(png)
            println("   (picture: ${png.path})")
            var next: Intent? = null
            runCatching { waitFor(NEXT_SCREEN_WAIT_MS) { shadowOf(activity).nextStartedActivity?.also { next = it } != null } }
            intent = next ?: break
            step++
        }
    }

    /** Gives the screen's own loading (database, network, coroutines) a moment to show. */
    private fun settle() {
        val end = System.currentTimeMillis() + 1_000
        runCatching { waitFor(1_500) { System.currentTimeMillis() > end } }
    }

    private companion object {
        const val MAX_SCREENS = 10
        const val NEXT_SCREEN_WAIT_MS = 5_000L
    }
}
