package com.ralvitec.chatwithai.ui.video

import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel()
