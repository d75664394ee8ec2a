/*
 * Sets item offsets for a linear RecyclerView list from four public margins. Every item gets the
 * top, bottom and right margins, and only position 0 also gets leftMargin.
 */
package com.zenbelia.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearMarginDecoration : AbstractMarginDecoration() {

    @JvmField
    var bottomMargin: Int = 0

    @JvmField
    var leftMargin: Int = 0

    @JvmField
    var rightMargin: Int = 0

    @JvmField
    var topMargin: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View?,
        position: Int,
        parent: RecyclerView?,
        state: RecyclerView.State
    ) {
        val itemCount = state.itemCount
        // A one-item list matches 0 before itemCount - 1, so its only item takes the first branch.
        when (position) {
            0 -> {
                if (itemCount - 1 == 0) {
                    outRect.left = leftMargin
                    outRect.right = rightMargin
                } else {
                    outRect.left = leftMargin
                    outRect.right = rightMargin
                }
            }
            // Positions after 0 never assign left, so that side keeps whatever value outRect held
            // on entry.
            itemCount - 1 -> {
                outRect.right = rightMargin
            }
            else -> {
                outRect.right = rightMargin
            }
        }
        // This runs after the when, so every position, including a lone item, gets the same
        // vertical margins.
        outRect.top = topMargin
        outRect.bottom = bottomMargin
    }

}
