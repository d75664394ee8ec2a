package com.ralvitec.chatwithai.ui.history

import dagger.hilt.android.AndroidEntryPoint

// Temporary placeholder while ui/history/HistoryActivity.kt is not in the build (removed with it).
@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity()
