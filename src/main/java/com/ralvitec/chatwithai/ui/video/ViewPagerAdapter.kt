/*
 * Supplies ViewPager2 with pages taken from a fixed list of fragments passed in by the caller.
 */
package com.ralvitec.chatwithai.ui.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Position indexes straight into the list, within 0 until the count below.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
