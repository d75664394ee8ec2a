/*
 * Wraps the splash's move-on action so that any ad outcome, or the fallback timer, triggers it
 * exactly once.
 */
package com.ralvitec.chatwithai.ui.splash

import com.fenvano.ads.base.AdCallback
import com.google.android.gms.ads.AdError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The splash's ad callback: the first of the ad closing, failing to show or to load, or the
 * timeout (nextAction) moves the splash on; the later ones do nothing.
 */
class SplashInitAdsCallback(private val moveOn: () -> Unit) : AdCallback() {
    /**
     * compareAndSet flips false to true for one caller only, even when the ads SDK and the
     * fallback coroutine call at once from different threads; e.g. adClosed then nextAction runs
     * moveOn once.
     */
    private val movedOn = AtomicBoolean(false)

    override fun nextAction() = next()

    override fun adClosed(adUnitId: String) = next()

    override fun adFailToShow(adUnitId: String, error: AdError?) = next()

    override fun adFailed(adUnitId: String, error: AdError?) = next()

    private fun next() {
        if (movedOn.compareAndSet(false, true)) moveOn()
    }
}
