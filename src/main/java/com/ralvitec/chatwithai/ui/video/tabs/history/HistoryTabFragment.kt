/*
 * Shows the History tab with a view-binding layout and a RecyclerView. One collector, tied to the
 * view's lifecycle, combines the permission state with the history list, switches between the
 * grant prompt, the list and the empty text, and feeds the adapter. A tapped video is saved to
 * history again and then opened.
 */
package com.ralvitec.chatwithai.ui.video.tabs.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.local.VideoEntity
import com.ralvitec.chatwithai.databinding.FragmentHistoryTabBinding
import com.ralvitec.chatwithai.ui.video.VideoPermission
import com.ralvitec.chatwithai.ui.video.info
import com.ralvitec.chatwithai.ui.video.openVideo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The History tab: the played videos, newest first. */
@AndroidEntryPoint
class HistoryTabFragment : Hilt_HistoryTabFragment() {
    private val viewModel: HistoryTabViewModel by viewModels()
    /**
     * The callback is empty because this tab's list comes from the stored history, not from a scan
     * of the device.
     */
    private val permission = VideoPermission(this) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHistoryTabBinding.inflate(inflater, container, false)
        val adapter = HistoryAdapter { video ->
            viewModel.play(video)
            openVideo(video)
        }
        binding.homeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.homeRecyclerView.adapter = adapter
        binding.layoutPermission.btnGrantPermission.setOnClickListener { permission.request() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on return,
            // so a hidden view gets no updates and nothing outlives the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both sources are StateFlows, so the first pair arrives at once and a new pair
                // follows any change to either one.
                combine(permission.granted, viewModel.historyVideos, ::Pair).collect { (granted, videos) ->
                    binding.layoutPermission.root.isVisible = !granted
                    binding.homeRecyclerView.isVisible = granted
                    // The empty text shows only with access granted and no history; without access
                    // the prompt alone is visible.
                    binding.textViewNoPdf.isVisible = granted && videos.isEmpty()
                    adapter.videos = videos
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        permission.check()
    }

    private class HistoryAdapter(private val onClick: (VideoEntity) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var videos: List<VideoEntity> = emptyList()
            set(value) {
                field = value
                // Every assignment redraws all rows, since no difference between the old and new
                // lists is computed.
                notifyDataSetChanged()
            }

        override fun getItemCount() = videos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_history, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val video = videos[position]
            // requireViewById throws IllegalArgumentException if item_video_history lacks either
            // id.
            holder.itemView.requireViewById<TextView>(R.id.video_title).text = video.title
            holder.itemView.requireViewById<TextView>(R.id.video_info).text = video.info(holder.itemView.context)
            // Set on every bind so a recycled row calls back with the video now bound to it, not
            // the one it showed before.
            holder.itemView.setOnClickListener { onClick(video) }
        }
    }
}
