package com.ralvitec.chatwithai.ui.video

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity()
