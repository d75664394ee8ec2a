/*
 * Keeps the pager and the Compose tab row in step through one value, viewModel.selectedTab. A
 * swipe writes it from onPageSelected and the tab row reads it for its highlight. A tap on a tab
 * sets the pager's currentItem, which fires onPageSelected in turn. The banner is loaded once in a
 * coroutine that then waits until the screen's scope ends, so destroy runs exactly then.
 */
package com.ralvitec.chatwithai.ui.video

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.fenvano.ads.SimpleBannerAds
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.databinding.FragmentVideoBinding
import com.ralvitec.chatwithai.ui.video.tabs.folder.FolderTabFragment
import com.ralvitec.chatwithai.ui.video.tabs.history.HistoryTabFragment
import com.ralvitec.chatwithai.ui.video.tabs.video.VideoTabFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The video player: the device's videos by tab (Videos, Folder, History), in a pager that moves
 * with the tab row; a free user gets the bottom banner.
 */
@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {
    private val viewModel: VideoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pageVideo.adapter =
            ViewPagerAdapter(this, listOf(VideoTabFragment(), FolderTabFragment(), HistoryTabFragment()))
        binding.pageVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // selectedTab is written through value and collected as state, so as a
                // MutableStateFlow it ignores a write of the position it already holds, and
                // nothing recomposes.
                viewModel.selectedTab.value = position
            }
        })
        binding.layoutCompose.setContent {
            val selectedTab by viewModel.selectedTab.collectAsState()
            Column {
                VideoTabBar(onBack = ::finish)
                // The tap only moves the pager; selectedTab follows through onPageSelected, so
                // swipes and taps share one path.
                VideoPlayerTabComponent(selectedTab) { binding.pageVideo.currentItem = it }
            }
        }
        lifecycleScope.launch {
            // first() suspends until the premium flow's first value. With the flag off or a
            // premium user the block is skipped, nothing loads and bottomAdsHolder is never
            // inflated.
            if (AppPreferences.bannerAdsInHomeVideoPlayer && !viewModel.isPremium.first()) {
                val banner = SimpleBannerAds("ca-app-pub-0000000000000000/0000000000")
                banner.loadBanner(this@VideoActivity, binding.bottomAdsHolder.inflate() as ViewGroup)
                // lifecycleScope ends with the screen, and the banner with it
                try {
                    awaitCancellation()
                } finally {
                    banner.destroy()
                }
            }
        }
    }
}
