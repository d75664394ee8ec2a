package com.ralvitec.chatwithai.ui.upgrade

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpgradeActivity : Hilt_UpgradeActivity()
