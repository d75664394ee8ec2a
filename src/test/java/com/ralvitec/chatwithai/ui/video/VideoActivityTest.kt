/*
 * Checks VideoActivity end to end against DeviceMediaStore, an in-memory provider registered under
 * the MediaStore authority. Three videos go in and the test grants video permission through the
 * screen's button. It then checks the order of titles after each tab and sort choice, and that
 * playing a video starts a viewer and adds it to History. waitForFrames pumps the looper and draws
 * the window, shownTitles reads titles from both Views and Compose semantics, and click runs a
 * Compose node's OnClick.
 */
package com.ralvitec.chatwithai.ui.video

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    private val titles = setOf("Alps", "Beach", "Cat")

    @Test
    fun deviceVideosShowByTabAndSortOrderAndAPlayedOneGoesToHistory() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The provider is registered before the inserts so that contentResolver calls on media
        // URIs reach it.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        fun put(title: String, path: String, size: Long, duration: Long, added: Long) = app.contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            contentValuesOf(
                MediaStore.Video.Media.TITLE to title, MediaStore.Video.Media.DATA to path,
                MediaStore.Video.Media.SIZE to size, MediaStore.Video.Media.DURATION to duration,
                MediaStore.Video.Media.DATE_ADDED to added
            )
        )
        // Ids follow insertion order: Beach 1, Alps 2, Cat 3. Newest added first gives Alps (300),
        // Cat (200), Beach (100). Longest first gives Cat (300 s), Alps (200 s), Beach (65 s).
        put("Beach", "/sdcard/Movies/beach.mp4", 3_000_000, 65_000, 100)
        put("Alps", "/sdcard/Movies/alps.mp4", 1_000_000, 200_000, 300)
        put("Cat", "/sdcard/DCIM/Camera/cat.mp4", 2_000_000, 300_000, 200)

        val activity = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        activity.waitForFrames { activity.screenTexts().containsAll(listOf("Allow", "Ad")) }
        activity.window.decorView.requireViewById<Button>(R.id.btnGrantPermission).performClick()
        // Robolectric records the permission request but never answers it, so the test grants the
        // permission and then delivers the result itself with the recorded request code.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        activity.waitForFrames { activity.shownTitles() == listOf("Alps", "Cat", "Beach") }
        activity.click("Duration")
        activity.waitForFrames { activity.shownTitles() == listOf("Cat", "Alps", "Beach") }
        activity.click("Name")
        activity.waitForFrames { activity.shownTitles() == listOf("Alps", "Beach", "Cat") }

        activity.click("Cat")
        val played = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, played.action)
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3), played.data)
        // Cat, played once, comes first; the test expects the unplayed Beach and Alps to follow in
        // insertion order.
        activity.click("Most played")
        activity.waitForFrames { activity.shownTitles() == listOf("Cat", "Beach", "Alps") }

        activity.click("Folder")
        // Folders take their names from each file's parent directory: Camera shows the singular "1
        // video" and Movies shows "2 videos".
        activity.waitForFrames { activity.screenTexts().containsAll(listOf("Camera", "1 video", "Movies", "2 videos")) }
        activity.click("Movies")
        activity.waitForFrames { activity.shownTitles() == listOf("Beach", "Alps") }

        activity.click("History")
        activity.waitForFrames { activity.shownTitles() == listOf("Cat") }
    }

    /**
     * Runs the main looper and its frames until [done] holds, drawing the window each time as a
     * device does on every frame (Robolectric draws nothing; Compose lays out lazy lists on draw).
     */
    private fun Activity.waitForFrames(done: () -> Boolean) = waitFor {
        // 16 ms is about one 60 Hz frame, and idling that long runs the tasks and frame callbacks
        // that fall due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        done()
    }

    /** The video titles on screen, top to bottom (a lazy list's nodes needn't be in that order). */
    private fun Activity.shownTitles(): List<String> {
        val shown = mutableListOf<Pair<String, Float>>()
        fun collect(node: SemanticsNode) {
            // A node's Text is a list, so each of its strings is paired with the node's top edge
            // in the window.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { shown += it.text to node.positionInWindow.y }
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            // Skipping an invisible view also skips its subtree, so titles on hidden pages don't
            // count.
            if (view.visibility != View.VISIBLE) return
            // getLocationInWindow fills in [x, y]; index 1 is the view's top in window pixels,
            // which can be compared with Compose positions.
            if (view is TextView) shown += view.text.toString() to IntArray(2).also(view::getLocationInWindow)[1].toFloat()
            // The unmerged tree keeps each Text on its own node. A Compose root is also a
            // ViewGroup, so the walk goes on below it.
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return shown.filter { it.first in titles }.sortedBy { it.second }.map { it.first }
    }

    /** Taps the innermost clickable Compose node that shows [text]. */
    private fun Activity.click(text: String) {
        fun SemanticsNode.shows(): Boolean =
            config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || children.any { it.shows() }
        // Children are tried first, so the deepest clickable node that shows the text wins over a
        // clickable ancestor.
        fun SemanticsNode.target(): SemanticsNode? =
            children.firstNotNullOfOrNull { it.target() } ?: takeIf { SemanticsActions.OnClick in config && shows() }
        fun find(view: View): SemanticsNode? = when {
            view.visibility != View.VISIBLE -> null
            view is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.target()
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The !! fails the test with a NullPointerException when nothing clickable shows the text.
        // The click runs the node's action directly rather than sending a touch.
        find(window.decorView)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/** The device's MediaStore: keeps the rows put into it and answers queries over them. */
class DeviceMediaStore : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The copy gets _ID = size + 1 before it is added, so ids run 1, 2, 3 and match the id
        // returned below.
        rows += ContentValues(values).apply { put(MediaStore.Video.Media._ID, rows.size + 1L) }
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    /**
     * Selection, arguments and sort order are ignored, so every row comes back in insertion order.
     * Columns come in projection order, and a column that a row lacks reads as null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
