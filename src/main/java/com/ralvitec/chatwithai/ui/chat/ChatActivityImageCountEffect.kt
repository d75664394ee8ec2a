package com.ralvitec.chatwithai.ui.chat

import androidx.compose.runtime.State
import com.ralvitec.chatwithai.ads.AdProvider

internal fun ChatActivity.loadRewardAdsIfLow(
    remainingMessageCount: State<Number>,
) {
    // Preloads reward ads once three or fewer messages remain, so at 3 but not at 4.
    if (remainingMessageCount.value.toLong() <= 3L) {
        AdProvider.rewardOutOfMessagesPool.loadAds(
            this,
            120_000L,
            2,
            null,
        )
    }
}
