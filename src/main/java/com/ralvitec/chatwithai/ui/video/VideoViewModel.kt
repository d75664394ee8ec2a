/*
 * Holds the state the video screen shares across its tabs: the selected page index, starting at
 * the first page, and the premium flag, which comes straight from SubscriptionRepository with no
 * change.
 */
package com.ralvitec.chatwithai.ui.video

import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class VideoViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {
    /** The page shown: the tab row and the pager follow it. */
    val selectedTab = MutableStateFlow(0)

    val isPremium: Flow<Boolean> = subscriptionRepository.isPremium
}
