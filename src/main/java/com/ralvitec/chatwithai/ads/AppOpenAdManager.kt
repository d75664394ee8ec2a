/*
 * A singleton lifecycle observer that holds only a private, empty list of excluded activity
 * classes.
 */
package com.ralvitec.chatwithai.ads

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleObserver

@StabilityInferred(parameters = 0)
object AppOpenAdManager : LifecycleObserver {

    private val excludedActivities = ArrayList<Class<*>>()

}
