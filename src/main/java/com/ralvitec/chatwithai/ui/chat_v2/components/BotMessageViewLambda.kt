/*
 * Renders one bot chat reply as a full-width column holding the message text, a 12 dp gap, then a
 * row of four action buttons. The instance holds the text and a variant number fixed at
 * construction. Calling the instance as a composable through invoke picks which button fills the
 * first slot of the row.
 */
package com.ralvitec.chatwithai.ui.chat_v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both values are private and read-only, so showing different text or a different variant needs a
 * new instance.
 */
class BotMessageViewLambda(
    private val message: String,
    private val kind: Int
) {
    // Variant 0 shows a compare button, any other variant shows a re-ask button.
    @Composable
    operator fun invoke() {
        // Only kind 0 takes the compare branch; every other value, negatives included, falls to
        // else. Both branches build the same layout, so padding or spacing changes must be made in
        // both.
        when (kind) {
            0 -> {
                // The column spans the parent's width and insets its content 16 dp at the sides
                // and 12 dp at the top and bottom. Its children stack from the top and line up on
                // the start edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The text takes the column's full inner width, so the button row always
                    // starts on its own line below it.
                    MessageTextView(
                        modifier = Modifier.fillMaxWidth(),
                        text = message
                    )

                    VerticalSpacer(gap = 12.dp)

                    // The row is only as wide as its buttons, with 12 dp between each pair, and
                    // centres them vertically so buttons of different heights line up on their
                    // midlines.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Compare holds the first slot here, and in the else branch ReAsk holds
                        // it. Copy, Speak and Share follow in the same order in both branches.
                        MessageButtonCompare(onClick = {})
                        MessageButtonCopy(onClick = {})
                        MessageButtonSpeak(onClick = {})
                        MessageButtonShare(onClick = {})
                    }
                }
            }
            else -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    MessageTextView(
                        modifier = Modifier.fillMaxWidth(),
                        text = message
                    )

                    VerticalSpacer(gap = 12.dp)

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MessageButtonReAsk(onClick = {})
                        MessageButtonCopy(onClick = {})
                        MessageButtonSpeak(onClick = {})
                        MessageButtonShare(onClick = {})
                    }
                }
            }
        }
    }
}
