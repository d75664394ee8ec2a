/*
 * Collects the chat view model's UI state as Compose state and feeds it to ChatAppbar. The bar's
 * callbacks become navigation (finish, or start UpgradeV2Activity) or calls on the view model. The
 * model switch maps models to labels by index in both directions. Premium users write the chosen
 * model directly; other users go through ChatTextAndModelHandler.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.components.ChatAppbar
import com.ralvitec.chatwithai.ui.data.model.chatModels
import com.ralvitec.chatwithai.ui.theme.ColorSecondary
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity

/**
 * The chat's [ChatAppbar] (back, the model switch or the art title, the PRO badge) and under it, for
 * a free user, the free messages left (a tap offers more). The switch's "gpt3" and "gpt4" are the first and
 * second of [chatModels].
 */
@Composable
fun ToolbarChatComponent(
    chatViewModel: ChatViewModel,
    isDarkMode: Boolean,
    isPremium: Boolean,
    modifier: Modifier = Modifier,
) {
    // Must be composed inside a ChatActivity, because any other host context makes this cast throw
    // ClassCastException.
    val activity = LocalContext.current as ChatActivity
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // recomposes on each new state.
    val uiState by chatViewModel.composeUIState.collectAsStateWithLifecycle()
    val switchStates = listOf("gpt3", "gpt4")
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End,
    ) {
        ChatAppbar(
            isArtChat = uiState.isChartArt,
            remainingMessageCount = uiState.messageQuota,
            onUpgradeClicked = { activity.startActivity(Intent(activity, UpgradeV2Activity::class.java)) },
            isPremium = isPremium,
            gptValue = switchStates[chatModels.indexOf(chatViewModel.chatModel.value)],
            onBack = { activity.finish() },
            onRemainingMessageClicked = { chatViewModel.sendEvent(EventChatBot.EventShowUpgrade) },
            onHistoryClicked = {},
            onChangedTypeGPT = { state ->
                val model = chatModels[switchStates.indexOf(state)]
                if (isPremium) {
                    chatViewModel.chatModel.value = model
                } else {
                    // Free users pass the same state object through ChatTextAndModelHandler
                    // instead of writing it directly; the unchecked cast only retypes it as
                    // MutableState<Any?>.
                    @Suppress("UNCHECKED_CAST")
                    ChatTextAndModelHandler(activity, chatViewModel.chatModel as MutableState<Any?>, 1).invoke(model)
                }
            },
        )
        // Only free users see the counter, and tapping it sends the same EventShowUpgrade as the
        // bar's own counter.
        if (!isPremium) {
            // messageQuota is both the plural selector and the format argument: 1 picks the
            // singular form, while 0 or 5 pick whatever forms the locale defines.
            Text(
                text = pluralStringResource(R.plurals.chat_free_messages_left, uiState.messageQuota, uiState.messageQuota),
                modifier = Modifier
                    .clickable { chatViewModel.sendEvent(EventChatBot.EventShowUpgrade) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = ColorSecondary,
                fontSize = 13.sp,
            )
        }
    }
}
