package com.ralvitec.chatwithai.ui.upgrade

import dagger.hilt.android.AndroidEntryPoint

// Temporary first form while ui/upgrade/UpgradeActivity.kt is not in the build (removed with it).
@AndroidEntryPoint
class UpgradeActivity : Hilt_UpgradeActivity()
