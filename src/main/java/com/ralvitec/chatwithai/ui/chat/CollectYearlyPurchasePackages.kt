/*
 * Launches the yearly purchase from each package list; collectLatest cancels unfinished earlier
 * runs.
 */
package com.ralvitec.chatwithai.ui.chat

import kotlinx.coroutines.flow.collectLatest

suspend fun collectYearlyPurchasePackages(activity: ChatActivity) {
    activity.iapViewModel.packages.collectLatest { skus ->
        purchaseYearlyFromPackages(activity, skus)
    }
}
