/*
 * Small chat helpers: keyboard visibility from the IME inset, a dp spacer, a touch-end modifier
 * and link stripping for speech.
 */
package com.ralvitec.chatwithai.ui.chat

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

enum class Keyboard { Opened, Closed }

/** Whether the soft keyboard is showing, from the IME inset. */
@Composable
fun keyboardAsState(): State<Keyboard> {
    // Any bottom IME inset above 0 pixels counts as open. Reading the inset during composition
    // recomposes callers when it changes.
    val isOpened = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(if (isOpened) Keyboard.Opened else Keyboard.Closed)
}

@Composable
fun VSpacer(value: Int) {
    Spacer(modifier = Modifier.height(value.dp))
}

/** Calls [onUp] when a touch on this element ends, without taking the touch from its children. */
fun Modifier.gesture(onUp: () -> Unit): Modifier = pointerInput(Unit) {
    awaitEachGesture {
        // requireUnconsumed = false lets this see a press that a child has already consumed.
        awaitFirstDown(requireUnconsumed = false)
        waitForUpOrCancellation()
        // Also runs after a cancelled touch, since the result of waitForUpOrCancellation is
        // ignored.
        onUp()
    }
}

/** The text without its web links, for reading aloud. */
fun String.removeLinks(): String = replace(Regex("https?://\\S+"), "").trim()
