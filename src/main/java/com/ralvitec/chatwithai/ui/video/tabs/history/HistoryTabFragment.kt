package com.ralvitec.chatwithai.ui.video.tabs.history

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryTabFragment : Fragment()
