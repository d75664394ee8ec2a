package com.ralvitec.chatwithai.ui.photo_ai

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhotoAIActivity : Hilt_PhotoAIActivity()
