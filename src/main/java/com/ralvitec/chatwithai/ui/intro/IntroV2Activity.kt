/*
 * Hosts four intro fragments in a ViewPager tied to a page indicator. A single Next button
 * advances the pages until the last one, then leaves for HomeActivity. Two links open the privacy
 * policy and the terms in WebViewActivity through openPage, which passes the URL and a localized
 * title as extras.
 */
package com.ralvitec.chatwithai.ui.intro

import android.content.Intent
import android.os.Bundle
import com.fenvano.data.local.AppPreferences
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.databinding.ActivityIntroV2Binding
import com.ralvitec.chatwithai.ui.HomeActivity
import com.ralvitec.chatwithai.ui.video.ViewPagerAdapter
import com.ralvitec.chatwithai.ui.webview.WebViewActivity
import com.ralvitec.chatwithai.utils.AppConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * The intro of a first run: four pages, Next page by page, then home; it is shown once.
 */
@AndroidEntryPoint
class IntroV2Activity : Hilt_IntroV2Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityIntroV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val pages = listOf(Intro1Fragment(), Intro2Fragment(), Intro3Fragment(), Intro4Fragment())
        binding.viewpager.adapter = ViewPagerAdapter(this, pages)
        binding.indicator.attachTo(binding.viewpager)
        binding.tvNext.setOnClickListener {
            // With four pages, lastIndex is 3, so taps on pages 0 to 2 move forward one page and a
            // tap on page 3 leaves.
            if (binding.viewpager.currentItem < pages.lastIndex) {
                binding.viewpager.currentItem += 1
            } else {
                // The flag is written before HomeActivity starts, and finish() drops the intro
                // from the back stack, so Back from home does not return here.
                AppPreferences.firstRun = false
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
        binding.tvPrivacy11.setOnClickListener {
            openPage(AppConfig.privacyPolicyURL, R.string.text_privacy_policy)
        }
        binding.tvPrivacy2.setOnClickListener { openPage(AppConfig.termOfUse, R.string.text_terms_of_use) }
    }

    private fun openPage(url: String, titleResId: Int) {
        startActivity(
            Intent(this, WebViewActivity::class.java)
                .putExtra(WebViewActivity.EXTRA_URL, url)
                .putExtra(WebViewActivity.EXTRA_TITLE, getString(titleResId))
        )
    }
}
