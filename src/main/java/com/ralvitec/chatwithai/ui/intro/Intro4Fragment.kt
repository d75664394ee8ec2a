/*
 * Inflates four RecyclerViews from the layout and gives each its own ReviewAdapter over the same
 * intro_reviews array, rotated by two reviews per row. The adapter behaves as an endless list by
 * reporting Int.MAX_VALUE items and wrapping each position around the array.
 */
package com.ralvitec.chatwithai.ui.intro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.databinding.FragmentIntro4Binding

/**
 * The last intro page: users' reviews passing by in four self-scrolling rows.
 */
internal class Intro4Fragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentIntro4Binding.inflate(inflater, container, false)
        val reviews = resources.getStringArray(R.array.intro_reviews).toList()
        // Each row starts at another review, so the rows don't show the same texts side by side.
        val rows =
            listOf(binding.recyclerView1, binding.recyclerView2, binding.recyclerView3, binding.recyclerView4)
        // Each row starts two reviews after the previous one. With 10 reviews, row 2 drops the
        // first 4 and appends them at the end, so it starts at index 4. With fewer than row*2
        // reviews, drop yields nothing and take yields all, so that row keeps the original order.
        rows.forEachIndexed { row, recyclerView ->
            recyclerView.adapter = ReviewAdapter(reviews.drop(row * 2) + reviews.take(row * 2))
        }
        return binding.root
    }

    /** Repeats the reviews over a count that a row never scrolls to the end of. */
    private class ReviewAdapter(
        private val reviews: List<String>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                setTextColor(Color.WHITE)
                setPadding(32, 0, 32, 0)
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT
                )
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        /**
         * The array must hold at least one review, because the position is taken modulo its size;
         * position 12 with 5 reviews shows index 2.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = reviews[position % reviews.size]
        }

        override fun getItemCount() = Int.MAX_VALUE
    }
}
