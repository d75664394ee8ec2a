/*
 * Exposes the history screen's data as flows from the repositories and runs deletions in
 * viewModelScope. The grouping keeps the last message of each groupId in repository order. For
 * example, [a1, b1, a2] reverses to [a2, b1, a1], and distinctBy keeps the first of each group,
 * giving [a2, b1].
 */
package com.ralvitec.chatwithai.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: MessageRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {
    val isPremium: Flow<Boolean> = subscriptionRepository.isPremium

    /** One entry per conversation, its newest message; the most recently updated conversation first. */
    val messages: Flow<List<MessageEntity>> =
        repository.getMessageGrouping().map { all -> all.asReversed().distinctBy { it.groupId } }

    /** Removes the entry's whole conversation: its group and all its messages. */
    fun deleteMessage(messageEntity: MessageEntity) {
        // Launched in viewModelScope, so the call returns at once, and the delete is cancelled if
        // the ViewModel is cleared first.
        viewModelScope.launch { repository.deleteGroupMessage(messageEntity.groupId) }
    }
}
