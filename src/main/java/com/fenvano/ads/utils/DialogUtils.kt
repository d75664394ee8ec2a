/*
 * Creates the loading dialog on an activity and shows it at once, returning it so the caller can
 * dismiss it.
 */
package com.fenvano.ads.utils

import android.app.Activity
import android.app.Dialog
import com.fenvano.ads.LoadingAdsDialog

object DialogUtils {
    fun showFullScreenDialog(activity: Activity): Dialog = LoadingAdsDialog(activity).apply { show() }
}
