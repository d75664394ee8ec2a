package com.ralvitec.chatwithai.ui.video.tabs.video

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoTabFragment : Hilt_VideoTabFragment(0)
