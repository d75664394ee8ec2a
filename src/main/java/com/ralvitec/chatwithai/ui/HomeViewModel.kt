/*
 * Holds home-screen state for the activity and its fragment. It passes the subscription
 * repository's premium flow through unchanged and keeps a plain counter of visits to home.
 */
package com.ralvitec.chatwithai.ui

import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Shared by HomeActivity and HomeFragment (activityViewModels), so the count of returns to home
 * lives as long as the home activity.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: MessageRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {
    /**
     * A plain field rather than saved state, so it starts again at 0 whenever a new view model
     * instance is created.
     */
    var countEnterHome = 0

    fun isPremium(): Flow<Boolean> = subscriptionRepository.isPremium
}
