/*
 * Collects the upgrade packages with an UpgradePackagesCollector built from this activity and 7.
 */
package com.ralvitec.chatwithai.ui.chat

import com.ralvitec.chatwithai.ui.UpgradePackagesCollector

internal suspend fun ChatActivity.collectUpgradePackages() {
    iapViewModel.packages.collect(UpgradePackagesCollector(this, 7))
}
