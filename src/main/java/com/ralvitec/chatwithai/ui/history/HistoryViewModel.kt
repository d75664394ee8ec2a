package com.ralvitec.chatwithai.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: MessageRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel()
