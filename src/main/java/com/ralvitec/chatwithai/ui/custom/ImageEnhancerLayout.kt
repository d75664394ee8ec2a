/*
 * A horizontal LinearLayout that holds two ImageViews of equal width; callers change the pictures
 * only through the two setters.
 */
package com.ralvitec.chatwithai.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout

/** Two pictures side by side: the original on the left, the enhanced one on the right. */
class ImageEnhancerLayout(context: Context) : LinearLayout(context) {
    private val left = ImageView(context)
    private val right = ImageView(context)

    init {
        orientation = HORIZONTAL
        for (view in listOf(left, right)) {
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            view.setPadding(8, 8, 8, 8)
            // A width of 0 with weight 1 gives each view exactly half the row, whatever the
            // picture sizes. The padding of 8 is in raw pixels, not dp.
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun setDrawableLeft(drawable: Drawable) = left.setImageDrawable(drawable)

    fun setDrawableRight(drawable: Drawable) = right.setImageDrawable(drawable)
}
