package com.ralvitec.chatwithai.ui.intro

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity()
