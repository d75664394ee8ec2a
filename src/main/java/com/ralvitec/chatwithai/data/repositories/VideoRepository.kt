package com.ralvitec.chatwithai.data.repositories

import com.ralvitec.chatwithai.data.local.dao.SearchDao
import com.ralvitec.chatwithai.data.local.dao.VideoDao
import javax.inject.Inject

class VideoRepository @Inject constructor(
    private val searchDao: SearchDao,
    private val videoDao: VideoDao,
)
