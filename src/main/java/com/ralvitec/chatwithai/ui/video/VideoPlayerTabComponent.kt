/*
 * Draws the video screen's tabs as a scrollable row, one per VideoFeatureTab constant in
 * declaration order, and reports taps by index. The caller owns the selection, so a tap changes
 * nothing on screen until the caller passes the new index back as selectedIndex.
 */
package com.ralvitec.chatwithai.ui.video

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The tab row of the video screen, one tab per VideoFeatureTab.
 */
@Composable
fun VideoPlayerTabComponent(selectedIndex: Int, onPageChange: (Int) -> Unit) {
    // Remembered so the constants array is built once for this composition rather than on every
    // recomposition.
    val tabs = remember { VideoFeatureTab.values() }
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.background(Color.Transparent),
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.onPrimary,
        edgePadding = 0.dp,
        indicator = { }
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onPageChange(index) },
                text = { Text(stringResource(tab.titleResId)) }
            )
        }
    }
}
