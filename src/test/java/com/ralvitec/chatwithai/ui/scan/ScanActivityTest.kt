/*
 * Tests turning printed words in a camera picture into chat input. ChatActivity starts
 * ScanActivity for a result, ScanActivity captures the picture and starts RecognizeTextActivity,
 * and that activity's result flows back the same way. Activities built separately by Robolectric
 * are not linked, so each result is forwarded by hand with receiveResult. picture draws the image
 * with AWT into a temporary file, and scan points ImageCapture at that file through a system
 * property before ScanActivity is built.
 */
package com.ralvitec.chatwithai.ui.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.chatwithai.testing.tap
import com.ralvitec.chatwithai.testing.waitFor
import com.ralvitec.chatwithai.ui.chat.ChatActivity
import com.ralvitec.chatwithai.ui.chat.ChatViewModel
import com.ralvitec.chatwithai.ui.scan.textdetect.RecognizeTextActivity
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun printedWordsOfThePictureComeBackToTheChatInput() {
        // The camera permission is granted up front, so tapping Scan goes straight to starting
        // ScanActivity.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        chat.tap("Scan")
        var scanIntent: Intent? = null
        // Reading nextStartedActivityForResult removes the entry, so the Intent is captured the
        // first time it appears.
        waitFor { shadowOf(chat).nextStartedActivityForResult?.intent?.also { scanIntent = it } != null }
        assertEquals(ScanActivity::class.java.name, scanIntent!!.component?.className)

        // scanIntent is passed so ScanActivity starts from the Intent the chat sent, the same one
        // its result must answer.
        val (resultCode, data) = scan(picture("Hello scanned world"), scanIntent)
        assertEquals(Activity.RESULT_OK, resultCode)
        assertEquals("Hello scanned world", data?.getStringExtra("resultMsg"))
        // Forwarding the scan's result to the chat is what fills chatInput.
        shadowOf(chat).receiveResult(scanIntent, resultCode, data)
        assertEquals("Hello scanned world", ViewModelProvider(chat)[ChatViewModel::class.java].chatInput.value)
    }

    @Test
    fun aBlankPictureSaysNoTextFoundAndReturnsNothing() {
        // picture(null) draws no text. No Intent is passed, so ScanActivity is built without the
        // chat's request.
        val (resultCode, data) = scan(picture(null))
        assertEquals(Activity.RESULT_CANCELED, resultCode)
        assertNull(data)
        assertEquals("No text found", ShadowToast.getTextOfLatestToast())
    }

    /** A white PNG with [words] printed on it in black. */
    private fun picture(words: String?): File {
        // 640 by 160 pixels. A 40 point sans serif line drawn at x 20 with its baseline at y 95
        // fits a short phrase such as "Hello scanned world".
        val image = BufferedImage(640, 160, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.PLAIN, 40)
            words?.let { drawString(it, 20, 95) }
            // Releases the graphics context once the drawing is done, before the image is written.
            dispose()
        }
        // TemporaryFolder.newFile throws if the name already exists, so each test can call picture
        // only once.
        return folder.newFile("picture.png").also { ImageIO.write(image, "png", it) }
    }

    /** Supplies [picture] to the camera, presses the shutter and returns ScanActivity's result. */
    private fun scan(picture: File, intent: Intent? = null): Pair<Int, Intent?> {
        // The property is set before the activity is built, so the shutter press captures this
        // file.
        System.setProperty(ImageCapture.PICTURE_PROPERTY, picture.path)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        scan.shutter().config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        waitFor { shadowOf(scan).nextStartedActivityForResult?.intent?.also { started = it } != null }
        assertEquals(RecognizeTextActivity::class.java.name, started!!.component?.className)

        val recognize = Robolectric.buildActivity(RecognizeTextActivity::class.java, started).setup().get()
        // RecognizeTextActivity finishes on its own. Its resultCode and resultIntent are then
        // handed to ScanActivity as the answer to the request it made.
        waitFor { recognize.isFinishing }
        shadowOf(scan).receiveResult(started, shadowOf(recognize).resultCode, shadowOf(recognize).resultIntent)
        // ScanActivity finishes after passing the recognized text on or reporting that none was
        // found. Only then are its result fields read.
        waitFor { scan.isFinishing }
        return shadowOf(scan).resultCode to shadowOf(scan).resultIntent
    }

    /** The shutter: the last clickable node of the screen (after the back button). */
    private fun Activity.shutter(): SemanticsNode {
        // Collects clickable nodes depth first across every Compose root in the window. The last
        // one collected is taken as the shutter.
        val clickable = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (SemanticsActions.OnClick in node.config) clickable += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            // A view can be both a Compose root and a ViewGroup, so both checks run on every view.
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return clickable.last()
    }
}
