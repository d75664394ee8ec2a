/*
 * Exposes the subscription repository's premium flow for the settings screen to collect.
 */
package com.ralvitec.chatwithai.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {
    /**
     * Passed through unchanged, so each collector subscribes to the repository's own flow.
     */
    val isPremium: Flow<Boolean> = subscriptionRepository.isPremium
}
