package com.ralvitec.chatwithai.ui.video.tabs.folder

import com.ralvitec.chatwithai.ui.video.tabs.video.Hilt_VideoTabFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FolderTabFragment : Hilt_VideoTabFragment(1)
