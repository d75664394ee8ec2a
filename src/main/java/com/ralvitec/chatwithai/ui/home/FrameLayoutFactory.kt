package com.ralvitec.chatwithai.ui.home

import android.content.Context
import android.widget.FrameLayout
import com.fenvano.ads.banner.IronSourceBannerAds
import com.ironsource.mediationsdk.ISBannerSize

class FrameLayoutFactory(private val fragment: HomeFragment) : (Context) -> FrameLayout {
    /**
     * Ignores the given context and builds from the fragment's activity; throws when detached. The
     * ironSource home banner is loaded into it.
     */
    override fun invoke(context: Context): FrameLayout {
        val activity = fragment.requireActivity()
        return FrameLayout(activity).apply {
            IronSourceBannerAds.createAndLoadBanner(activity, IronSourceBannerAds.HOME, ISBannerSize.BANNER)?.let(::addView)
        }
    }
}
