/*
 * Builds the chat transcript as one LazyColumn fed by the view model's message, greeting,
 * streaming-state and TTS flows. State-dependent items follow the messages: prompt buttons,
 * regenerate, the upgrade offer and a small native ad. Copy, speak and save actions on received
 * messages go back to the view model as events. Sent messages are plain right-aligned bubbles.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.Intent
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.fenvano.ads.native_.NativeAdUnit
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.data.local.MessageType
import com.ralvitec.chatwithai.ui.fullscreenimage.ImageActivity
import com.ralvitec.chatwithai.ui.theme.AppTheme
import com.ralvitec.chatwithai.ui.theme.PrimaryLight

/**
 * The conversation of the group as it is stored, the answer growing while it streams in. Before the
 * first message the suggested prompts show; after the last answer, regenerate; a free user out of
 * messages is offered more.
 */
@Composable
fun ChatDisplaySection(
    modifier: Modifier,
    composeUIState: ChatComposeUIState,
    promptList: List<QuickPrompt>,
    isPremium: Boolean,
    onRegenerateMessage: () -> Unit,
    onPromptSelected: (QuickPrompt) -> Unit,
    onUpgradePremium: () -> Unit,
    chatViewModel: ChatViewModel,
) {
    val messages by chatViewModel.messages.collectAsStateWithLifecycle()
    val greeting by chatViewModel.initBotMessage.collectAsStateWithLifecycle()
    val requestAnswerState by chatViewModel.requestAnswerState.collectAsStateWithLifecycle()
    val ttsAvailable by chatViewModel.ttsAvailable.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // The small native ad under the conversation, from the chat's ad pools (NativeAdLoader).
    val activity = LocalContext.current as ChatActivity
    val scope = rememberCoroutineScope()
    // Both holders are handed to NativeAdLoader to fill; only nativeAdSmall is read below to show
    // an ad.
    val nativeAd = remember { mutableStateOf<NativeAdUnit?>(null) }
    val nativeAdSmall = remember { mutableStateOf<NativeAdUnit?>(null) }
    // Keyed on Unit, so the loader starts once per entry into composition, and only when the
    // nativeAdsChatSmall preference is on.
    LaunchedEffect(Unit) {
        if (AppPreferences.nativeAdsChatSmall) NativeAdLoader(scope, activity, nativeAd, nativeAdSmall).start()
    }
    // Keyed on the message count and the last message's text, so it scrolls both when a message is
    // added and each time a streamed answer grows. It jumps to the last item of the whole list,
    // which may be the regenerate, upgrade or ad item rather than the message itself.
    LaunchedEffect(messages.size, messages.lastOrNull()?.text) {
        // The count check keeps an empty list from asking for index -1.
        if (listState.layoutInfo.totalItemsCount > 0) listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
    }
    LazyColumn(modifier = modifier, state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The greeting comes from initBotMessage rather than the stored messages, so it always
        // sits above the stored conversation.
        greeting?.let { text -> item { MessageBubble(text = text, isSent = false) } }
        // Prompts appear only for an empty conversation that accepts input, so a read-only chat
        // never shows them.
        if (messages.isEmpty() && composeUIState.isChatEnabled) {
            items(promptList) { prompt ->
                OutlinedButton(onClick = { onPromptSelected(prompt) }, modifier = Modifier.fillMaxWidth()) {
                    Text(prompt.desContent, color = MaterialTheme.colorScheme.onBackground)
                }
            }
        }
        // Message ids as keys let rows keep their state when messages are added or removed, such
        // as when regeneration deletes the last exchange.
        items(messages, key = { it.id }) { message ->
            val isStreaming = requestAnswerState == RequestAnswerState.SteamingAnswer && message == messages.last()
            // Only the last message counts as streaming while an answer is in flight, so its copy
            // and speak actions stay hidden until the text is complete; earlier rows always show
            // theirs.
            ChatMessageRow(message, showActions = !isStreaming, ttsAvailable = ttsAvailable, chatViewModel = chatViewModel)
        }
        val lastIsAnswer = messages.lastOrNull()?.messageType == MessageType.RECEIVED
        // Regenerate shows only when the chat is editable, idle and the latest message is an
        // answer. With a trailing question, or while streaming, it is hidden.
        if (composeUIState.isChatEnabled && lastIsAnswer && requestAnswerState == RequestAnswerState.Initialized) {
            item {
                TextButton(onClick = onRegenerateMessage) { Text(stringResource(R.string.chat_regenerate)) }
            }
        }
        // Same rule as the art screen: a free user in the OutOfMessageQuota state.
        if (!isPremium && composeUIState.messageQuotaState == MessageQuotaState.OutOfMessageQuota) {
            item {
                Button(onClick = onUpgradePremium, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.chat_get_more_messages))
                }
            }
        }
        val adUnit = nativeAdSmall.value
        // Reading nativeAdSmall.value here makes the list recompose when the loader fills it,
        // which adds the ad item.
        if (!isPremium && adUnit != null) {
            item {
                // The factory inflates the layout once; update then hands that view to the ad unit
                // and runs again when adUnit changes.
                AndroidView(
                    factory = { context -> LayoutInflater.from(context).inflate(R.layout.ads_chat_small_layout, null) },
                    modifier = Modifier.fillMaxWidth(),
                    update = { view -> adUnit.showAd(view) },
                )
            }
        }
    }
}

@Composable
private fun ChatMessageRow(message: Message, showActions: Boolean, ttsAvailable: Boolean, chatViewModel: ChatViewModel) {
    val context = LocalContext.current
    // Sent messages carry no image or actions, so they return early as a right-aligned bubble.
    if (message.messageType == MessageType.SENT) {
        MessageBubble(text = message.text, isSent = true)
        return
    }
    Column {
        if (message.imageUrl != null) {
            AsyncImage(
                model = message.imageUrl,
                contentDescription = message.text,
                modifier = Modifier
                    .widthIn(max = 260.dp)
                    .heightIn(max = 260.dp)
                    .clickable {
                        context.startActivity(
                            Intent(context, ImageActivity::class.java)
                                .putExtra("imageURL", message.imageUrl)
                                .putExtra("imageDescription", message.text),
                        )
                    },
            )
        } else {
            // An answer that has no text yet shows an ellipsis instead of an empty bubble.
            MessageBubble(text = message.text.ifEmpty { "…" }, isSent = false)
        }
        // Actions need both a finished row and some text, so an empty placeholder answer gets
        // none.
        if (showActions && message.text.isNotEmpty()) {
            Row {
                ActionButton(R.string.chat_copy) { chatViewModel.sendEvent(EventChatBot.EventCopyText(message.text)) }
                if (ttsAvailable) {
                    ActionButton(R.string.chat_speak) { chatViewModel.sendEvent(EventChatBot.EventSpeakResult(message.text)) }
                }
                // Save appears only on picture answers and carries their url to the view model.
                message.imageUrl?.let { url ->
                    ActionButton(R.string.chat_save_image) { chatViewModel.sendEvent(EventChatBot.EventImageShouldBeDownload(url)) }
                }
            }
        }
    }
}

@Composable
private fun ActionButton(label: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(label), color = AppTheme.colors.textPrimary) }
}

@Composable
private fun MessageBubble(text: String, isSent: Boolean) {
    // A full-width box lets the alignment put sent text at the right edge and answers at the left;
    // the bubble itself is capped at 300.dp.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = if (isSent) Alignment.CenterEnd else Alignment.CenterStart) {
        Text(
            text = text,
            color = if (isSent) Color.White else AppTheme.colors.textPrimary,
            modifier = Modifier
                .widthIn(max = 300.dp)
                .background(if (isSent) PrimaryLight else AppTheme.colors.accent, RoundedCornerShape(12.dp))
                .padding(12.dp),
        )
    }
}
