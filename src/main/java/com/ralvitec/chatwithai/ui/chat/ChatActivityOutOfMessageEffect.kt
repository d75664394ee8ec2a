/*
 * Shows the out-of-messages dialog only when the answer state equals Initialized, exactly zero
 * messages remain, and premium is known to be false; a null premium value skips it.
 */
package com.ralvitec.chatwithai.ui.chat

import androidx.compose.runtime.State

internal fun ChatActivity.showOutOfMessageDialogIfNoneLeft(
    requestAnswerState: State<RequestAnswerState>,
    remainingMessageCount: State<Number>,
    isPremium: State<Boolean?>,
    activity: ChatActivity,
) {
    if (requestAnswerState.value == RequestAnswerState.Initialized &&
        remainingMessageCount.value.toInt() == 0 &&
        isPremium.value == false
    ) {
        showOutOfMessageDialog(true, activity)
    }
}
