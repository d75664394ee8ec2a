/*
 * Hosts the Compose home screen and gives it the chat navigation callback. onCreateView reads ad
 * settings once and captures them in the content. onResume counts visits in the activity-scoped
 * view model to time a rating prompt.
 */
package com.ralvitec.chatwithai.ui.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.ui.HomeViewModel
import com.ralvitec.chatwithai.ui.chat.ChatActivity
import com.ralvitec.chatwithai.ui.dialog.rate_us.RatingUsDialog
import com.ralvitec.chatwithai.ui.theme.DynamicMessageBoxTheme
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Scoped to the host activity, so countEnterHome survives this fragment being recreated and is
     * shared with any other fragment in that activity using the same view model.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val adSource = AppPreferences.getAdSource()
        FirebaseRemoteConfig.getInstance().getLong("inters_enter_chat_interval")
        FirebaseRemoteConfig.getInstance().getBoolean("inters_ads_enter_chat_2")
        // Read once per view creation and captured by the content, so a changed remote value
        // applies only when the view is next created.
        val shouldEnableBottomAds = FirebaseRemoteConfig.getInstance().getBoolean("banner_ads_bottom_home")

        // Each nullable argument becomes an extra only when it is non-null, so ChatActivity sees a
        // missing key, not a null, for omitted values. A groupId of -1 is still sent because only
        // null is skipped.
        val goToChatScreen = { msg: String?, chartArtFeature: Boolean?, sampleMsg: String?, sampleMsg2: String?, groupId: Int? ->
            val intent = Intent(requireActivity(), ChatActivity::class.java)

            // Pass the device id to the chat screen
            val deviceId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
            intent.putExtra("deviceId", deviceId)

            msg?.let { intent.putExtra("msg", it) }
            chartArtFeature?.let { intent.putExtra("chart_art_feature", it) }
            sampleMsg?.let { intent.putExtra("templateMsg1", it) }
            sampleMsg2?.let { intent.putExtra("templateMsg2", it) }
            groupId?.let { intent.putExtra("groupId", it) }

            startActivity(intent)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                DynamicMessageBoxTheme {
                    HomeFragmentContent(
                        fragment = this@HomeFragment,
                        goToChatScreen = goToChatScreen,
                        shouldEnableBottomAds = shouldEnableBottomAds,
                        adsSource = adSource
                    )()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Incremented on every resume, including returns from ChatActivity, so the equality check
        // below fires once per view model: visits 1 and 2 pass, visit 3 shows the dialog, and
        // visit 4 onward does not.
        homeViewModel.countEnterHome++
        // Ask for a rating on the third visit to the home screen
        if (homeViewModel.countEnterHome == 3) {
            val dialog = RatingUsDialog({})
            dialog.show(parentFragmentManager, "RatingUsDialog")
        }
    }





    companion object {
        fun newInstance() = HomeFragment()


    }
}
