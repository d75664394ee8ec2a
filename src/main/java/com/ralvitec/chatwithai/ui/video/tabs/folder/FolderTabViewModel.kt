/*
 * Keeps the device's videos for the Folder tab and regroups them into folders each time the list
 * is replaced. load and play each start a coroutine in viewModelScope, so their work is cancelled
 * when the view model is cleared.
 */
package com.ralvitec.chatwithai.ui.video.tabs.folder

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvitec.chatwithai.data.local.VideoEntity
import com.ralvitec.chatwithai.data.repositories.VideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FolderTabViewModel @Inject constructor(
    private val repository: VideoRepository,
) : ViewModel() {
    private val deviceVideos = MutableStateFlow<List<VideoEntity>>(emptyList())

    /** The folders that hold videos, by path, in name order, each with its videos. */
    val folders: StateFlow<Map<String, List<VideoEntity>>> =
        deviceVideos.map { videos -> videos.sortedBy { it.folderName.lowercase() }.groupBy { it.folderPath } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** The path of the folder shown, or null for the list of folders. */
    val openFolder = MutableStateFlow<String?>(null)

    fun load(resolver: ContentResolver) {
        viewModelScope.launch { deviceVideos.value = repository.getDeviceVideos(resolver) }
    }

    fun play(video: VideoEntity) {
        viewModelScope.launch { repository.saveHistory(video) }
    }
}
