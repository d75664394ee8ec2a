/*
 * Wraps the single global IronSource interstitial for one placement. show runs a chain of gates:
 * app in background, already showing, nothing ready, cooldown since last close, and the caller's
 * veto. Every failed gate answers with adClosed so the caller can move on. Otherwise show binds a
 * listener to the callback and shows after a short delay. That listener reloads on close and keeps
 * isShowing, lastClosedTime and the loading dialog in step. Because the listener is global, each
 * init call replaces the previous one.
 */
package com.fenvano.ads.interstitial.ir

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.utils.DialogUtils
import com.google.android.gms.ads.AdError
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import java.util.concurrent.atomic.AtomicBoolean

class IronSourceInterstitialPool(
    var adPlacement: String,
    var intervalShow: Int = 15000,
) {
    val TAG = "IronSourceInterstitialPool"

    var loadingDialog: Dialog? = null

    private var loadingAds = AtomicBoolean(false)

    /**
     * Zero means no cooldown applies before the first close.
     */
    private var lastClosedTime = 0L
    var isShowing = false

    fun prepareAds(activity: Activity) {
        if (IronSource.isInterstitialReady()) return

        loadingAds.set(true)
        // The load is posted to the UI thread.
        activity.runOnUiThread { IronSource.loadInterstitial() }
    }

    fun init(
        activity: Activity,
        callback: AdCallback?,
    ) {
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo?) {
                loadingAds.set(false)
                Log.i("@@@XXX", "$TAG onAdReady")
            }

            override fun onAdLoadFailed(error: IronSourceError?) {
                loadingAds.set(false)
                isShowing = false
                Log.i("@@@XXX", "$TAG onAdLoadFailed")
                // Load failures reach whichever callback the current listener holds, even without
                // a pending show. Missing error fields become code -1 and an empty message.
                callback?.adFailed(
                    adPlacement, AdError(
                        error?.errorCode ?: -1,
                        error?.errorMessage ?: "",
                        ""
                    )
                )
            }

            override fun onAdOpened(adInfo: AdInfo?) {
                Log.i("@@@XXX", "$TAG onAdOpened")
            }

            override fun onAdShowSucceeded(adInfo: AdInfo?) {
                Log.i("@@@XXX", "$TAG onAdShowSucceeded")
                isShowing = true
                callback?.adShown(adInfo?.adUnit ?: adPlacement)
            }

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                Log.i("@@@XXX", "$TAG onAdShowFailed")
                isShowing = false
                // The dialog is dismissed so it does not stay on screen after a failed show.
                loadingDialog?.dismiss()
                callback?.adFailToShow(
                    adInfo?.adUnit ?: adPlacement, AdError(
                        error?.errorCode ?: -1,
                        error?.errorMessage ?: "",
                        ""
                    )
                )
            }

            override fun onAdClicked(adInfo: AdInfo?) {
                callback?.adClicked(adInfo?.adUnit ?: adPlacement)
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                Log.i("@@@XXX", "$TAG onAdClosed")
                isShowing = false
                lastClosedTime = System.currentTimeMillis()
                // The reload starts right after a close so the next show finds an ad ready. It
                // uses the activity captured by the latest init.
                prepareAds(activity)
                loadingDialog?.dismiss()
                callback?.adClosed(adInfo?.adUnit ?: adPlacement)
            }
        })
    }

    fun show(
        activity: Activity,
        callback: AdCallback?,
        whenShow: (() -> Boolean)? = null,
        showLoading: Boolean = false,
    ) {
        // CREATED for the process owner means no activity is started, so the app is in the
        // background.
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED) {
            callback?.adClosed(adPlacement)
            return
        }
        if (isShowing) {
            callback?.adClosed(adPlacement)
            return
        }
        // With nothing ready, a listener without a callback is installed and a load begins, while
        // this caller gets adClosed at once.
        if (!IronSource.isInterstitialReady()) {
            init(activity, null)
            prepareAds(activity)
            callback?.adClosed(adPlacement)
            return
        }

        // The cooldown counts from the last close. For example, with intervalShow at 15000 and the
        // last close 10000 ms ago, the show is skipped.
        if (System.currentTimeMillis() - lastClosedTime < intervalShow) {
            callback?.adClosed(adPlacement)
            return
        }

        if (whenShow != null) {
            if (!whenShow()) {
                callback?.adClosed(adPlacement)
                return
            }
        }
        // Rebinding here routes the coming show events to this call's callback.
        init(activity, callback)
        if (showLoading) {
            loadingDialog = DialogUtils.showFullScreenDialog(activity)
        }
        // isShowing is raised before showing so a second show during the delay returns early. The
        // delay is 1000 ms when the loading dialog is shown and 10 ms otherwise.
        Handler(Looper.getMainLooper()).postDelayed({
            isShowing = true
            activity.runOnUiThread {
                IronSource.showInterstitial(adPlacement)
            }
        }, if (showLoading) 1000L else 10L)
    }
}
