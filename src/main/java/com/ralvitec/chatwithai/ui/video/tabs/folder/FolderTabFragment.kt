/*
 * Shows the Folder tab as a Compose view with three states: a grant prompt until video access is
 * given, then the folder list, then one folder's videos once a folder is picked. The folder map
 * and the open path both live in FolderTabViewModel, so the chosen folder outlives the view.
 * Granting access loads the videos through the callback given to VideoPermission, and a tapped
 * video is saved to history before it opens.
 */
package com.ralvitec.chatwithai.ui.video.tabs.folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.pluralStringResource
import androidx.fragment.app.viewModels
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.ui.video.GrantPermission
import com.ralvitec.chatwithai.ui.video.ListRow
import com.ralvitec.chatwithai.ui.video.VideoList
import com.ralvitec.chatwithai.ui.video.VideoPermission
import com.ralvitec.chatwithai.ui.video.openVideo
import com.ralvitec.chatwithai.ui.video.tabs.video.Hilt_VideoTabFragment
import dagger.hilt.android.AndroidEntryPoint

/** The Folder tab: the folders that hold videos, with their counts; a folder shows its videos. */
@AndroidEntryPoint
class FolderTabFragment : Hilt_VideoTabFragment(1) {
    private val viewModel: FolderTabViewModel by viewModels()
    /**
     * Built when the fragment is constructed, before any view exists; the callback only calls
     * requireContext when it runs, so it must run while the fragment is attached.
     */
    private val permission = VideoPermission(this) { viewModel.load(requireContext().contentResolver) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val granted by permission.granted.collectAsState()
                val folders by viewModel.folders.collectAsState()
                val openFolder by viewModel.openFolder.collectAsState()
                // A null open path gives null here, and so does a path that vanished after a
                // reload; both cases fall back to the folder list.
                val folderVideos = folders[openFolder]
                if (!granted) {
                    GrantPermission(permission::request)
                } else if (folderVideos == null) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Folder paths are unique map keys, so they make stable item keys; groupBy
                        // never creates an empty group, so first() always finds a video.
                        items(folders.entries.toList(), key = { it.key }) { (path, videos) ->
                            ListRow(
                                videos.first().folderName,
                                pluralStringResource(R.plurals.video_count, videos.size, videos.size)
                            ) { viewModel.openFolder.value = path }
                        }
                    }
                } else {
                    Column {
                        // The subtitle is the open path; it cannot be null in this branch, because
                        // a null path yields no folder videos.
                        ListRow("‹ " + folderVideos.first().folderName, openFolder.orEmpty()) {
                            viewModel.openFolder.value = null
                        }
                        VideoList(folderVideos) { video ->
                            viewModel.play(video)
                            openVideo(video)
                        }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        permission.check()
    }
}
