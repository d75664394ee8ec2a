/*
 * Gives the splash a holder that survives configuration changes for its one repository call,
 * forwarding the Remote Config count to MessageRepository. The call suspends, so the caller's next
 * step waits for it.
 */
package com.ralvitec.chatwithai.ui.splash

import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val messageRepository: MessageRepository,
) : ViewModel() {
    /**
     * Seeds the free-message quota; a quota stored by an earlier run is kept.
     */
    suspend fun configRemainingMessage(count: Int) = messageRepository.configRemainingMessage(count)
}
