/*
 * Renders one template message in a lazy list. On click, it passes that message and the texts of
 * two other templates to the click handler. The two helper texts come from the first two entries
 * of messageTemplateResIds, in order, whose position differs from the clicked index.
 */
package com.ralvitec.chatwithai.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class TemplateItemContent(
    private val items: List<Int>,
    private val messageTemplateResIds: List<Int>,
    private val context: Context,
    private val templateItemClicked: (inputText: String, textButtonFrom: String, textButtonTo: String) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val message = stringResource(id = items[index])
        TemplateMessage(
            message =
                message,
            templateItemClicked = {
                var templateMsg1 = ""
                var templateMsg2 = ""
                var _index = 0
                for (i in 0..messageTemplateResIds.size - 1) {
                    // The scan stops once both texts are filled. For example, with four templates
                    // and index 1, positions 0 and 2 are used.
                    if (templateMsg1.isEmpty() || templateMsg2.isEmpty()) {
                        // Skip the clicked template itself, but still advance to the next one
                        if (_index != index) {
                            // The first qualifying template fills templateMsg1 and the next one
                            // fills templateMsg2. With only two templates and an index among them,
                            // templateMsg2 stays empty.
                            if (templateMsg1.isEmpty()) {
                                templateMsg1 =
                                    context.getString(messageTemplateResIds[_index])
                            } else templateMsg2 =
                                context.getString(messageTemplateResIds[_index])
                        }
                    } else break
                    if (_index < messageTemplateResIds.size - 1) _index++
                    else _index = 0
                }
                templateItemClicked.invoke(message, templateMsg1, templateMsg2)
            },
        )
    }
}
