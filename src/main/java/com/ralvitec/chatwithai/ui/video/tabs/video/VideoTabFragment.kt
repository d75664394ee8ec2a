/*
 * Shows the Videos tab as a Compose view: a grant prompt until access is given, then a row of sort
 * choices above the video list. The chosen order lives in VideoTabViewModel, which re-sorts the
 * list itself, so a tap only sets the order. Granting access loads the device's videos through the
 * callback given to VideoPermission, and a tapped video is written to history before it opens.
 */
package com.ralvitec.chatwithai.ui.video.tabs.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.theme.ChatBotColor
import com.ralvitec.chatwithai.ui.video.GrantPermission
import com.ralvitec.chatwithai.ui.video.VideoList
import com.ralvitec.chatwithai.ui.video.VideoPermission
import com.ralvitec.chatwithai.ui.video.openVideo
import dagger.hilt.android.AndroidEntryPoint

/** The Videos tab: every video on the device, in the chosen sort order. */
@AndroidEntryPoint
class VideoTabFragment : Hilt_VideoTabFragment(0) {
    private val viewModel: VideoTabViewModel by viewModels()
    /**
     * The callback calls requireContext when it runs, so it must only run while the fragment is
     * attached.
     */
    private val permission = VideoPermission(this) { viewModel.load(requireContext().contentResolver) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val granted by permission.granted.collectAsState()
                val videos by viewModel.videos.collectAsState()
                val sortOrder by viewModel.sortOrder.collectAsState()
                if (!granted) {
                    GrantPermission(permission::request)
                } else {
                    Column {
                        // Scrolls sideways so every sort label stays reachable on narrow screens.
                        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                            // Labels follow the enum's declaration order; comparing with the
                            // collected sortOrder marks the current one.
                            VideoSortOrder.values().forEach { order ->
                                Text(
                                    stringResource(order.label()),
                                    modifier = Modifier
                                        .clickable { viewModel.sortOrder.value = order }
                                        .padding(horizontal = 16.dp, vertical = 8.dp),
                                    color = if (order == sortOrder) ChatBotColor else Color.White,
                                    fontWeight = if (order == sortOrder) FontWeight.Bold else FontWeight.Normal
                                )
                            }
                        }
                        // Under MOST_PLAYED the play recorded here reorders the list, since the
                        // sorted flow also watches history.
                        VideoList(videos) { video ->
                            viewModel.play(video)
                            openVideo(video)
                        }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume rather than once, so the tab reconsiders access each time it
        // comes back to the foreground.
        permission.check()
    }

    /**
     * Used as an expression, this when must cover every VideoSortOrder constant, so a new constant
     * fails to compile until it gets a label.
     */
    private fun VideoSortOrder.label() = when (this) {
        VideoSortOrder.TIME_ADDED -> R.string.sort_time_added
        VideoSortOrder.MOST_PLAYED -> R.string.sort_most_played
        VideoSortOrder.DURATION -> R.string.sort_duration
        VideoSortOrder.NAME -> R.string.sort_name
    }
}
