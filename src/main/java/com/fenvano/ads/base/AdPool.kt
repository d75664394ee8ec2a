/*
 * Generic pool base. Each subclass supplies load(), which loadAds runs in the pool's scope, plus a
 * status getter per unit; statusFlow and getStatus merge those unit statuses into one pool status
 * through mergeStatuses. getAd hands out the first Ready unit without changing its status, so the
 * code that shows it must mark it. enabled gates both loading and handing out. The SupervisorJob
 * keeps one failed load from cancelling the scope's other coroutines.
 */
package com.fenvano.ads.base

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * A named group of ad units of one kind, in order of preference; [statusOf] gives a unit's status.
 * Loads run on the main thread, where the ad SDK delivers its callbacks, and keep the application
 * context, since they may outlive the screen that asked.
 */
abstract class AdPool<U>(
    val name: String,
    val units: List<U>,
    private val statusOf: (U) -> StateFlow<AdStatus>,
) {
    val tag = "ads_$name"
    var enabled = true
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The pool's status (see [mergeStatuses]) each time it changes. */
    val statusFlow: Flow<AdStatus> =
        combine(units.map(statusOf)) { mergeStatuses(it.toList()) }.distinctUntilChanged()
    val adState get() = statusFlow

    fun getStatus() = mergeStatuses(units.map { statusOf(it).value })

    /** Starts a load unless the pool is off, already loading or holds a ready ad. */
    fun loadAds(context: Context, timeout: Long = 25_000L, retries: Int = 2, callback: AdCallback? = null): Job? {
        val status = getStatus()
        // For example, units at [Failure, Ready] merge to Ready, so no load starts and the method
        // returns null. Units at [Failure, None] merge to Failure, so a load starts.
        if (!enabled || status == AdStatus.Loading || status == AdStatus.Ready) return null
        val appContext = context.applicationContext
        return scope.launch { load(appContext, timeout, retries, callback) }
    }

    protected abstract suspend fun load(context: Context, timeout: Long, retries: Int, callback: AdCallback?)

    /** The first ready unit; with none, null, after starting a load if [loadIfNotExist]. */
    fun getAd(context: Context, loadIfNotExist: Boolean): U? {
        if (!enabled) return null
        // Returns the unit, not its ad; the unit stays Ready until the caller changes it.
        units.firstOrNull { statusOf(it).value == AdStatus.Ready }?.let { return it }
        if (loadIfNotExist) loadAds(context)
        return null
    }

    companion object {
        /** Ready if any unit is; else Loading, Shown or Failure if any is, in that order; else None. */
        fun mergeStatuses(statuses: List<AdStatus>): AdStatus =
            listOf(AdStatus.Ready, AdStatus.Loading, AdStatus.Shown, AdStatus.Failure)
                .firstOrNull { it in statuses } ?: AdStatus.None
    }
}
