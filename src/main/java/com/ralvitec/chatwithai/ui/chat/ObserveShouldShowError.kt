/*
 * Collects the view model's error flag for as long as the calling coroutine runs and shows a long
 * toast when it turns true.
 */
package com.ralvitec.chatwithai.ui.chat

import android.widget.Toast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeShouldShowError(activity: ChatActivity) {
    activity.chatViewModel.shouldShowError
        .distinctUntilChanged()
        .collectLatest {
            if (it) {
                Toast.makeText(
                    activity,
                    "Something wrong, try again later!!",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
}
