/*
 * Keeps track of the activity in front for the ad code. Started and resumed activities become
 * currentActivity, and both app-open resume managers get that activity behind a weak reference. A
 * destroyed activity clears currentActivity only if it is still the one stored.
 */
package com.fenvano

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.fenvano.ads.interstitial.AppOpenAdInterManager
import com.fenvano.ads.openapp.AppOpenManager
import java.lang.ref.WeakReference

/**
 * The application base that the ad code needs: it keeps the activity in front, for the splash ad
 * managers (currentActivity) and the app-open managers (activityRef).
 */
open class AdsApplication : Application() {
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) = setCurrent(activity)

            override fun onActivityResumed(activity: Activity) = setCurrent(activity)

            override fun onActivityDestroyed(activity: Activity) {
                // This compares identity, so a late destroy of an older activity cannot clear a
                // newer activity that has since started.
                if (currentActivity === activity) currentActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    private fun setCurrent(activity: Activity) {
        currentActivity = activity
        // The managers are singletons and hold only weak references, so they keep no finished
        // activity alive; currentActivity is a strong reference that is cleared on destroy.
        AppOpenManager.activityRef = WeakReference(activity)
        AppOpenAdInterManager.activityRef = WeakReference(activity)
    }
}
