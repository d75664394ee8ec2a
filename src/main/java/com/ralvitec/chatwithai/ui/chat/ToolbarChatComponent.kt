package com.ralvitec.chatwithai.ui.chat

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.theme.ColorSecondary

/** Back, the screen's title and, for a free user, the free messages left (a tap offers more). */
@Composable
fun ToolbarChatComponent(
    chatViewModel: ChatViewModel,
    isDarkMode: Boolean,
    isPremium: Boolean,
    modifier: Modifier = Modifier,
) {
    val activity = LocalContext.current as? Activity
    val uiState by chatViewModel.composeUIState.collectAsStateWithLifecycle()
    val contentColor = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onBackground
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { activity?.finish() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.chat_back), tint = contentColor)
        }
        Text(
            text = stringResource(if (uiState.isChartArt) R.string.art_ai_label else R.string.chat_title),
            modifier = Modifier.weight(1f),
            color = contentColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        if (!isPremium) {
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
