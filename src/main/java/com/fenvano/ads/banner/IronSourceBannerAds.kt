/*
 * Keeps one IronSource banner at a time. init registers the app key for the banner unit.
 * createAndLoadBanner destroys the banner left by an earlier call, builds a new layout, attaches a
 * listener and requests a load. The layout is held only through a weak reference, so the caller
 * must keep the returned view, for example by adding it to a layout, or it can be collected.
 */
package com.fenvano.ads.banner

import android.app.Activity
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object IronSourceBannerAds {
    val HOME: String
        get() = "Home_Screen"

    val LANGUAGE: String
        get() = "Language_Screen"

    /**
     * This is set as soon as a load is requested, not when an ad arrives. Its only use is to make
     * the next createAndLoadBanner destroy the previous banner first.
     */
    var isLoaded: AtomicBoolean = AtomicBoolean(false)

    fun init(
        activity: Activity,
        appKey: String,
    ) {
        IronSource.init(
            activity,
            appKey,
            IronSource.AD_UNIT.BANNER,
        )
    }


    /**
     * This is the only handle to the current banner. It is shared by the create, load and destroy
     * steps.
     */
    var bannerAds: WeakReference<IronSourceBannerLayout>? = null

    fun createAndLoadBanner(
        activity: Activity,
        placement: String,
        size: ISBannerSize,
        onAdLoaded: (() -> Unit)? = null,
    ):IronSourceBannerLayout? {
        if (isLoaded.get()) {
            destroy()
            isLoaded.set(false)
        }


        // The previous reference is kept when no banner could be created
        IronSource.createBanner(activity, size)?.apply {
            levelPlayBannerListener = object : LevelPlayBannerListener {
                override fun onAdLoaded(adInfo: AdInfo?) {
                    // Only the loaded event reaches the caller, and load failures produce no
                    // callback.
                    onAdLoaded?.invoke()
                }

                override fun onAdLoadFailed(error: IronSourceError?) {
                }

                override fun onAdClicked(adInfo: AdInfo?) {
                }

                override fun onAdLeftApplication(adInfo: AdInfo?) {
                }

                override fun onAdScreenPresented(adInfo: AdInfo?) {
                }

                override fun onAdScreenDismissed(adInfo: AdInfo?) {
                }
            }
            bannerAds = WeakReference(this)
        }

        IronSource.loadBanner(
            bannerAds?.get(), placement
        )

        isLoaded.set(true)

        // This is null when no banner exists or the layout has already been collected.
        return bannerAds?.get()
    }

    fun destroy() {
        try {
            IronSource.destroyBanner(bannerAds?.get())
            // The field is given an empty reference rather than null, so later get() calls yield
            // null.
            bannerAds = WeakReference(null)
        } catch (_: Exception) {
        }
    }

}
