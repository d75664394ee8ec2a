/*
 * Holds process-wide mutable state for the splash interstitial flow: two optional jobs, an ad
 * pool, a target class, a loading dialog, millisecond timings and flags.
 */
package com.fenvano.ads

import android.app.Dialog
import com.fenvano.ads.interstitial.IntersAdPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide state shared by the splash interstitial flow; SplashAdCallback cancels the jobs and
 * updates canShowAd and showStatus.
 */
object SplashIntersAds {
    var splashJob: Job? = null
    var fallbackJob: Job? = null
    var adPool: IntersAdPool? = null
    var targetClass: Class<*>? = null
    var loadingDialog: Dialog? = null
    /**
     * SupervisorJob stops one failed child coroutine from cancelling its siblings, and work
     * launched here runs on the Default dispatcher, off the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    var adTimeoutMs = 23000L
    var safeIntervalMs = 1_200L
    var loadTimeoutMs = 15000L
    var canShowAd = true
    var timedOut = false

    val showStatus = MutableStateFlow(ShowStatus.INIT)

    enum class ShowStatus { INIT, FAIL }
}
