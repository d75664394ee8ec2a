package com.ralvitec.chatwithai.ui.intro

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroV2Activity : Hilt_IntroV2Activity()
