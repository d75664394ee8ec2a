/*
 * Sets per-item offsets for a RecyclerView grid. Vertical insets depend on an item's column and
 * horizontal insets on its row, both scaled from the two public margins.
 */
package com.zenbelia.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class GridMarginDecoration : AbstractMarginDecoration() {

    @JvmField
    var horizontalMargin: Int = 0

    @JvmField
    var verticalMargin: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View?,
        position: Int,
        parent: RecyclerView?,
        state: RecyclerView.State
    ) {

        // The grid uses a fixed span count of 4
        val spanIndex: Int = position % 4
        // Rows round up, so 10 items give 3 rows, and position 9 sits in row 2, the last.
        val spanRows = ceil(state.itemCount.toDouble() / 4).toInt()
        val rowIndex = position / 4

        // With verticalMargin 10, column 0 gets top 10 and bottom 2, column 1 gets 7 and 5, and
        // column 3 gets 2 and 10, since the products are truncated.
        outRect.top = ((4 - spanIndex) / 4f * verticalMargin).toInt()
        outRect.bottom = ((spanIndex + 1) / 4f * verticalMargin).toInt()

        // A single row gets full margins on both sides. The first of several rows halves its
        // right, the last row halves its left, and middle rows halve both.
        if (rowIndex == 0) {
            outRect.left = horizontalMargin
            if (spanRows > 1) {
                outRect.right = horizontalMargin / 2
            } else {
                outRect.right = horizontalMargin
            }
        } else if (rowIndex == spanRows - 1) {
            outRect.left = horizontalMargin / 2
            outRect.right = horizontalMargin
        } else {
            outRect.left = horizontalMargin / 2
            outRect.right = horizontalMargin / 2
        }
    }

}
