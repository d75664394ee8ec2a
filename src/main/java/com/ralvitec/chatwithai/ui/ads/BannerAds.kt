/*
 * Delegates to the app-wide BannerAds composable. It passes the activity, the activity's simple
 * class name as the screen name, a fixed ad unit id and the caller's modifier.
 */
package com.ralvitec.chatwithai.ui.ads

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The bottom banner of a screen that names no ad unit of its own (the history screen). */
@Composable
fun BannerAds(activity: Activity, modifier: Modifier = Modifier) {
    com.ralvitec.chatwithai.ads.BannerAds(
        screenName = activity.javaClass.simpleName,
        adsUnitId = "ca-app-pub-0000000000000000/0000000000",
        activity = activity,
        modifier = modifier,
    )
}
