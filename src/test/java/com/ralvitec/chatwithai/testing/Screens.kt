/*
 * Helpers the Robolectric tests use to read, tap and capture an activity's window across Views and
 * Compose, and to wait on asynchronous work. screenTexts and tap walk the view tree from the decor
 * view and descend into every Compose root's semantics tree. waitFor drives the main looper in
 * small steps while real time passes, so both looper delays and background threads make progress.
 */
package com.ralvitec.chatwithai.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The texts a user sees on the activity's window: TextViews and Compose text nodes, in order. */
fun Activity.screenTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun collect(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
        node.children.forEach(::collect)
    }
    fun walk(view: View) {
        // An invisible or gone view is skipped along with all its children, so hidden parts of the
        // screen add no text.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
        // Compose roots are read through the unmerged tree, so each node's own text is listed
        // once, in tree order.
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return texts
}

/** Taps the element labelled [label] (its text or content description), as a user's tap would. */
fun Activity.tap(label: String) {
    // Depth first: a node matches if it is clickable and its descriptions or texts contain an
    // entry exactly equal to label; otherwise the first match among its children wins.
    fun find(node: SemanticsNode): SemanticsNode? =
        node.takeIf { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }).contains(label)
        } ?: node.children.firstNotNullOfOrNull(::find)
    fun roots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    // This uses the merged tree, unlike screenTexts, so a clickable parent carries its children's
    // text and can be found by it; with no match it fails with an error naming the label.
    val node = roots(window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) } ?: error("no $label")
    // The node's click action is invoked directly; the !! throws if the action has no lambda.
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Draws the activity's window into a PNG file. */
fun Activity.savePng(file: File) {
    val view = window.decorView
    // coerceAtLeast(1) keeps createBitmap from throwing on a window that is not yet laid out; such
    // a window gives a 1x1 picture.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * Runs the main looper until [done] holds, its clock moving with real time so that delays on the
 * main thread come due, and giving background work (Room, OkHttp, coroutines on other
 * dispatchers) real time to finish; fails after [timeoutMs].
 */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each pass moves the looper clock by 20 ms and then sleeps 20 ms, which keeps the looper
        // clock roughly in step with real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        // The deadline is checked after done(), so a condition first met on the last pass still
        // succeeds.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}
