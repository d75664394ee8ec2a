/*
 * Renders the art-mode result area from the chat view model's UI state and message list. It shows
 * a loading view, the latest picture or an empty hint, in that priority. Taps open ImageActivity,
 * and the save and upgrade buttons go back to the view model as events.
 */
package com.ralvitec.chatwithai.ui.chat

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.fullscreenimage.ImageActivity

/**
 * Art mode: the newest picture of the chat (a tap shows it full screen), with its prompt while
 * [showStylePrompt]; a spinner while one is being drawn.
 */
@Composable
fun ChartArtResultComponent(
    chatViewModel: ChatViewModel,
    initHeightSize: Dp,
    isPremium: Boolean,
    isDarkMode: Boolean,
    showStylePrompt: Boolean,
) {
    val context = LocalContext.current
    val uiState by chatViewModel.composeUIState.collectAsStateWithLifecycle()
    val messages by chatViewModel.messages.collectAsStateWithLifecycle()
    // lastOrNull scans from the end, so after a new drawing the fresh picture replaces the older
    // one here.
    val result = messages.lastOrNull { it.imageUrl != null }
    val textColor = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onBackground
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        when {
            // Loading takes priority over an existing result, so the previous picture is hidden
            // while a new one is being drawn.
            uiState.isLoading -> {
                CircularProgressIndicator()
                Text(stringResource(R.string.art_drawing), color = textColor)
            }
            result != null -> {
                // Height is capped at 80% of initHeightSize (for 500.dp that is 400.dp), and the
                // width fills the column.
                AsyncImage(
                    model = result.imageUrl,
                    contentDescription = result.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = initHeightSize * 0.8f)
                        .clickable {
                            // Passes the picture url and its prompt as the imageURL and
                            // imageDescription extras.
                            context.startActivity(
                                Intent(context, ImageActivity::class.java)
                                    .putExtra("imageURL", result.imageUrl)
                                    .putExtra("imageDescription", result.text),
                            )
                        },
                )
                if (showStylePrompt) Text(result.text, color = textColor, textAlign = TextAlign.Center)
                // result was picked for having a non-null imageUrl, which is what the !! relies
                // on.
                TextButton(onClick = { chatViewModel.sendEvent(EventChatBot.EventImageShouldBeDownload(result.imageUrl!!)) }) {
                    Text(stringResource(R.string.chat_save_image))
                }
            }
            else -> Text(stringResource(R.string.art_empty_hint), color = textColor, textAlign = TextAlign.Center)
        }
        // Sits outside the when, so the offer of more messages shows under any branch once a free
        // user is out of quota.
        if (!isPremium && uiState.messageQuotaState == MessageQuotaState.OutOfMessageQuota) {
            Button(onClick = { chatViewModel.sendEvent(EventChatBot.EventShowUpgrade) }) {
                Text(stringResource(R.string.chat_get_more_messages))
            }
        }
    }
}
