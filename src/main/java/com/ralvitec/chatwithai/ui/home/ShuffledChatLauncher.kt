/*
 * Opens a chat seeded with two random sample prompts, sometimes after an interstitial ad. It
 * shuffles the HomeFeatureTab values, takes a random answer key from the first tab and from the
 * last tab, and resolves both keys as string resources.
 */
package com.ralvitec.chatwithai.ui.home

import androidx.compose.runtime.State
import com.ralvitec.chatwithai.ads.AdProvider
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.HomeFeatureTab

class ShuffledChatLauncher(
    private val fragment: HomeFragment,
    private val goToChatScreen: (
        inputText: String?,
        goToHome: Boolean,
        textButtonFrom: String,
        textButtonTo: String,
        featureSelected: Int?
    ) -> Unit,
    private val isPremium: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val templates = HomeFeatureTab.values().toList().shuffled()
        val from = fragment.getString(templates.first().answer.keys.shuffled().first())
        val to = fragment.getString(templates.last().answer.keys.shuffled().first())
        // The ad is shown only to non-premium users when both ad preferences are on; otherwise the
        // chat opens directly with no input text and no feature.
        if (!isPremium.value && AppPreferences.interAll && AppPreferences.interHome) {
            AdProvider.intersAllPool.showAds(
                fragment.requireActivity(),
                true,
                true,
                GoToChatAdCallback(goToChatScreen = goToChatScreen, sampleMsg = from, sampleMsg2 = to)
            )
        } else goToChatScreen.invoke(null, false, from, to, null)
    }
}
