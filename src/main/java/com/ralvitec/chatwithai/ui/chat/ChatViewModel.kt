package com.ralvitec.chatwithai.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val repository: MessageRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel()
