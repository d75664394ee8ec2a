package com.ralvitec.chatwithai.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint

// Temporary placeholder while ui/home/HomeFragment.kt is not in the build (removed with it).
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())
}
