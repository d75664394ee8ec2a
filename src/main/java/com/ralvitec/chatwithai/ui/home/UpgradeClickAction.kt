/*
 * Opens the upgrade screen from the home screen for non-premium users; for premium users a click
 * does nothing.
 */
package com.ralvitec.chatwithai.ui.home

import android.content.Intent
import androidx.compose.runtime.State
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity

class UpgradeClickAction(
    private val fragment: HomeFragment,
    private val isPremium: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        // State is read per click, so once premium status turns true, later clicks become no-ops.
        if (!isPremium.value) {
            val intent = Intent(fragment.requireActivity(), UpgradeV2Activity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }
    }
}
