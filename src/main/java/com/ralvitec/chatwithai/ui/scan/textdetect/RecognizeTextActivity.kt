package com.ralvitec.chatwithai.ui.scan.textdetect

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecognizeTextActivity : Hilt_RecognizeTextActivity()
