/*
 * Exposes the stored play history for the History tab and records new plays. The history flow is
 * collected from the start in viewModelScope, shows an empty list until the repository's first
 * emission, and stops when the view model is cleared.
 */
package com.ralvitec.chatwithai.ui.video.tabs.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvitec.chatwithai.data.local.VideoEntity
import com.ralvitec.chatwithai.data.repositories.VideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HistoryTabViewModel @Inject constructor(
    private val roomRepository: VideoRepository,
) : ViewModel() {
    /** The played videos, newest first. */
    val historyVideos: StateFlow<List<VideoEntity>> =
        roomRepository.getHistoryVideos().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun play(video: VideoEntity) {
        viewModelScope.launch { roomRepository.saveHistory(video) }
    }
}
