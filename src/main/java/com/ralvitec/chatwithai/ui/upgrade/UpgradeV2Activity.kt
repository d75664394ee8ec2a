package com.ralvitec.chatwithai.ui.upgrade

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpgradeV2Activity : Hilt_UpgradeV2Activity()
