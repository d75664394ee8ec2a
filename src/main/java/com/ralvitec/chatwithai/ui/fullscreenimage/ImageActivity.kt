package com.ralvitec.chatwithai.ui.fullscreenimage

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageActivity : Hilt_ImageActivity()
