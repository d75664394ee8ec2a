/*
 * Inflates activity_home and fills its ComposeView slot with the themed app bar, whose buttons
 * start the settings, upgrade and history activities. The premium flag comes from the
 * activity-scoped HomeViewModel. The interstitial action is bound to the HomeFragment that sits in
 * the layout's fragment container.
 */
package com.ralvitec.chatwithai.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.components.HomeAppbar
import com.ralvitec.chatwithai.ui.history.HistoryActivity
import com.ralvitec.chatwithai.ui.home.HomeFragment
import com.ralvitec.chatwithai.ui.home.ShowInterAction
import com.ralvitec.chatwithai.ui.setting.SettingActivity
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home screen: HomeAppbar above HomeFragment (layout activity_home).
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        findViewById<ComposeView>(R.id.home_app_bar).setContent {
            // Starts as null, so HomeAppbar must handle an unknown premium state until the
            // subscription flow first emits.
            val isPremium by homeViewModel.isPremium().collectAsState(initial = null)
            DynamicMessageBoxTheme {
                // The fragment lookup and as-cast run when this content first composes, after
                // setContentView. If home_fragment_container holds no HomeFragment by then, the
                // cast throws.
                HomeAppbar(
                    isPremium = isPremium,
                    onSettings = { startActivity(Intent(this, SettingActivity::class.java)) },
                    onShowUpgradeClicked = { startActivity(Intent(this, UpgradeV2Activity::class.java)) },
                    onHistoryClicked = { startActivity(Intent(this, HistoryActivity::class.java)) },
                    showInterAds = ShowInterAction(supportFragmentManager.findFragmentById(R.id.home_fragment_container) as HomeFragment),
                )
            }
        }
    }
}
