package com.ralvitec.chatwithai.ui.video.tabs.folder

import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.repositories.VideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FolderTabViewModel @Inject constructor(
    private val repository: VideoRepository,
) : ViewModel()
