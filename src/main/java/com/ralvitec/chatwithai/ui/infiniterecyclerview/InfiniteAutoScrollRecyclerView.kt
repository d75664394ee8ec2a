package com.ralvitec.chatwithai.ui.infiniterecyclerview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Internal, so only this module can read these fallback values.
 */
internal const val DEFAULT_SCROLL_SPEED = 10000f
internal const val DEFAULT_ITEM_MARGIN = 0

/**
 * A horizontal list that scrolls by itself, slowly and without end: every [STEP_MS] it moves on
 * by the distance that [scrollSpeed] gives, so an adapter that repeats its items over a very large
 * count never runs out. It scrolls while it is attached to a window.
 */
class InfiniteAutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    /** Milliseconds per inch of scrolling: the larger, the slower. */
    var scrollSpeed = DEFAULT_SCROLL_SPEED

    /** Pixels between two items. */
    var itemMargin = DEFAULT_ITEM_MARGIN

    // The part of a pixel that a step could not scroll yet.
    private var pending = 0f

    private val step = object : Runnable {
        override fun run() {
            pending += resources.displayMetrics.densityDpi * STEP_MS / scrollSpeed
            val pixels = pending.toInt()
            pending -= pixels
            scrollBy(pixels, 0)
            postDelayed(this, STEP_MS)
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                outRect.right = itemMargin
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(step, STEP_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    private companion object {
        // Steps are timed rather than run on every frame; a few frames fit between two steps.
        const val STEP_MS = 50L
    }
}
