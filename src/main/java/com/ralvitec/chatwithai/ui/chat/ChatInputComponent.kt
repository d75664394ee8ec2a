/*
 * Renders the input row bound both ways to ChatViewModel.chatInput: typing writes through
 * updateChatQuery, and the field redraws from the collected flow. Sending goes through
 * sendChatMessage, which also serves the one-shot auto send. The mic, scan and photo buttons only
 * call back to the host, which handles permissions and pickers.
 */
package com.ralvitec.chatwithai.ui.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvitec.chatwithai.R

/**
 * The prompt box with send; in chat mode also voice input, the camera scan and the photo picker. A
 * chat opened from history is read only. With [isAutoSendTest] the prefilled prompt is sent at once.
 */
@Composable
fun ChatInputComponent(
    modifier: Modifier,
    isAutoSendTest: Boolean,
    composeUIState: ChatComposeUIState,
    chatViewModel: ChatViewModel,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    onOpenPhotoPicker: () -> Unit,
    onRequestOpenSettingAudio: () -> Unit,
    onRequestOpenSettingCamera: () -> Unit,
) {
    val input by chatViewModel.chatInput.collectAsStateWithLifecycle()
    // Keyed on Unit, so the auto send fires once per entry into composition. sendChatMessage
    // ignores a blank prompt or a send already in flight.
    LaunchedEffect(Unit) {
        if (isAutoSendTest) chatViewModel.sendChatMessage()
    }
    val enabled = composeUIState.isChatEnabled
    Column(modifier = modifier) {
        // Art mode hides the voice, scan and photo buttons, leaving text input only.
        if (!composeUIState.isChartArt) {
            Row {
                TextButton(onClick = onRequestOpenSettingAudio, enabled = enabled) { Text(stringResource(R.string.chat_mic)) }
                TextButton(onClick = onRequestOpenSettingCamera, enabled = enabled) { Text(stringResource(R.string.chat_scan)) }
                TextButton(onClick = onOpenPhotoPicker, enabled = enabled) { Text(stringResource(R.string.chat_photo)) }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With maxLines 4, the field grows to four lines and then scrolls.
            OutlinedTextField(
                value = input,
                onValueChange = { chatViewModel.updateChatQuery(it) },
                enabled = enabled,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                placeholder = {
                    Text(stringResource(if (composeUIState.isChartArt) R.string.art_input_hint else R.string.chat_input_hint))
                },
                maxLines = 4,
            )
            // Disabled while loading or on blank input, so a repeated tap cannot start a second
            // question. Clearing focus first takes the cursor out of the field before the send.
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    chatViewModel.sendChatMessage()
                },
                enabled = enabled && !composeUIState.isLoading && input.isNotBlank(),
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.chat_send), tint = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
