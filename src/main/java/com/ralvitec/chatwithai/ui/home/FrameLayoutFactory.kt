package com.ralvitec.chatwithai.ui.home

import android.content.Context
import android.widget.FrameLayout

class FrameLayoutFactory(private val fragment: HomeFragment) : (Context) -> FrameLayout {
    /**
     * Ignores the given context and builds from the fragment's activity; throws when detached.
     */
    override fun invoke(context: Context): FrameLayout {
        return FrameLayout(fragment.requireActivity())
    }
}
