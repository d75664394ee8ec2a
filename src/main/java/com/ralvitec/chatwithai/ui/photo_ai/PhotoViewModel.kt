package com.ralvitec.chatwithai.ui.photo_ai

import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhotoViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel()
