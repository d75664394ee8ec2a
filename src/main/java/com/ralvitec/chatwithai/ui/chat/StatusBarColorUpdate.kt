/*
 * Wraps a status bar color change as a suspend block taking a CoroutineScope.
 */
package com.ralvitec.chatwithai.ui.chat

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

internal class StatusBarColorUpdate(private val systemUiController: SystemUiController, private val statusBarColor: Color) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused, and the same color is applied on every invocation.
        systemUiController.setStatusBarColor(color = statusBarColor)
    }
}
