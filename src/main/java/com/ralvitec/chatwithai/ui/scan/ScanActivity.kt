package com.ralvitec.chatwithai.ui.scan

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity()
