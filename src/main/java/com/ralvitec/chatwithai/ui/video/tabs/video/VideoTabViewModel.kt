/*
 * Holds the device's videos and the chosen sort order for the Videos tab and derives the sorted
 * list from them and the play history. A change to any of the three sources re-sorts the list, and
 * the result is kept in viewModelScope from the start, empty until the first load.
 */
package com.ralvitec.chatwithai.ui.video.tabs.video

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvitec.chatwithai.data.local.VideoEntity
import com.ralvitec.chatwithai.data.repositories.VideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class VideoTabViewModel @Inject constructor(
    private val roomRepository: VideoRepository,
) : ViewModel() {
    private val deviceVideos = MutableStateFlow<List<VideoEntity>>(emptyList())
    val sortOrder = MutableStateFlow(VideoSortOrder.TIME_ADDED)

    /**
     * The device's videos in the chosen order. History keeps no play count, so MOST_PLAYED puts
     * the played videos first, the most recently played first.
     */
    val videos: StateFlow<List<VideoEntity>> =
        combine(deviceVideos, sortOrder, roomRepository.getHistoryVideos()) { videos, order, history ->
            when (order) {
                VideoSortOrder.TIME_ADDED -> videos.sortedByDescending { it.lastUpdatedAt }
                VideoSortOrder.MOST_PLAYED -> {
                    val played = history.map { it.filePath }
                    // Unplayed videos get the key played.size and so go last, in their device
                    // order, because sortedBy is stable. For example, history [b, a] and videos
                    // [a, c, b] give the keys 1, 2 and 0, so the order is b, a, c. A path repeated
                    // in history counts at its first position.
                    videos.sortedBy { played.indexOf(it.filePath).takeIf { i -> i >= 0 } ?: played.size }
                }
                VideoSortOrder.DURATION -> videos.sortedByDescending { it.duration }
                VideoSortOrder.NAME -> videos.sortedBy { it.title.lowercase() }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun load(resolver: ContentResolver) {
        viewModelScope.launch { deviceVideos.value = roomRepository.getDeviceVideos(resolver) }
    }

    fun play(video: VideoEntity) {
        viewModelScope.launch { roomRepository.saveHistory(video) }
    }
}
