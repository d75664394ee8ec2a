/*
 * When invoked, scrolls a pager to a fixed page with a 500 ms tween and a zero page offset.
 */
package com.ralvitec.chatwithai.ui.home

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it runs in a launched coroutine and invoke returns at
        // once.
        scope.launch {
            pagerState.animateScrollToPage(
                index,
                0f, animationSpec = tween(500)
            )
        }
    }
}
