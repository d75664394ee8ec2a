package com.ralvitec.chatwithai.ui.setting

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity()
