package com.ralvitec.chatwithai.ui.video.tabs.video

import androidx.lifecycle.ViewModel
import com.ralvitec.chatwithai.data.repositories.VideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoTabViewModel @Inject constructor(
    private val roomRepository: VideoRepository,
) : ViewModel()
