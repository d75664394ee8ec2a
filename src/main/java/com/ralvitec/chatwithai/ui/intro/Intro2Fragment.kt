/*
 * Second intro page: inflates fragment_intro2 without attaching it, and the fragment adds the
 * returned view; it keeps no binding or other state.
 */
package com.ralvitec.chatwithai.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvitec.chatwithai.R

internal class Intro2Fragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro2, container, false)
    }
}
