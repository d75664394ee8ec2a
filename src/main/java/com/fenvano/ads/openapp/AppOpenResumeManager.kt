/*
 * Base for the resume managers. setup stores the on/off switch and the excluded activity classes,
 * and registers with the process lifecycle only once. On each later start, onStart either consumes
 * the one-time skip or waits 200 ms and calls the subclass's showAd. Each subclass object keeps
 * its own flags and its own activityRef.
 */
package com.fenvano.ads.openapp

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows an ad each time the app comes back to the foreground: 200 ms after the process starts
 * again, on the activity then in front (activityRef, which AdsApplication keeps), unless setup
 * turned this off, that activity is one of the excluded classes, or a click that left the app asked
 * to skip this one return (disableAppOpenResumeOnce).
 */
abstract class AppOpenResumeManager : DefaultLifecycleObserver {
    var activityRef = WeakReference<Activity>(null)
    private var enabled = false
    private var excludedClasses = emptyList<Class<*>>()
    private var skipResumeOnce = false
    private var observing = false

    fun setup(enabled: Boolean, vararg excluded: Class<*>) {
        this.enabled = enabled
        excludedClasses = excluded.toList()
        // observing stops a repeated setup from adding the observer twice; later calls only
        // replace the switch and the exclusions.
        if (!observing) {
            observing = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    fun disableAppOpenResumeOnce() {
        skipResumeOnce = true
    }

    override fun onStart(owner: LifecycleOwner) {
        // The skip is consumed even while the manager is disabled, so it never carries over to a
        // later return.
        if (skipResumeOnce) {
            skipResumeOnce = false
            return
        }
        if (!enabled) return
        owner.lifecycleScope.launch {
            // activityRef is read after the 200 ms wait, so an activity gone by then gets no ad.
            delay(200L)
            val activity = activityRef.get() ?: return@launch
            // The class must match exactly; a subclass of an excluded activity is not excluded.
            if (activity.javaClass !in excludedClasses) showAd(activity)
        }
    }

    protected abstract fun showAd(activity: Activity)
}
