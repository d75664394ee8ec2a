/*
 * Holds a tab indicator lambda that takes the tab positions but draws nothing.
 */
package com.ralvitec.chatwithai.ui.home

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

internal val emptyTabIndicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
}
