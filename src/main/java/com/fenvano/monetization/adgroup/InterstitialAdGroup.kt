/*
 * Treats several interstitial ad wrappers as one group, which loads them and then shows an ad from
 * the first wrapper that is Ready. Loading uses one of two modes: all wrappers at once, or one
 * after another within a shared 30-second budget. A load is skipped while the group already
 * reports loading or ready, so repeated calls don't pile up. showAds wraps the caller's callbacks
 * so that a successful show can start a cooldown, published through a StateFlow, and an impression
 * can trigger the next load.
 */
package com.fenvano.monetization.adgroup

import android.app.Activity
import android.content.Context
import android.util.Log
import com.fenvano.monetization.adunit.InterstitialAdUnit
import com.fenvano.monetization.adwrapper.InterstitialAdWrapper
import com.fenvano.monetization.enums.AdLoadMechanism
import com.fenvano.monetization.enums.AdStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InterstitialAdGroup(
	adWrappers: Array<InterstitialAdWrapper>,
	val name: String,
	private val cooldown: Long = 0,
	private val loadMechanism: AdLoadMechanism = AdLoadMechanism.Alternative,
	private val defaultReload: Boolean = true,
	private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) :
	AdUnitGroup<InterstitialAd, InterstitialAdUnit, InterstitialAdWrapper>(*adWrappers, coroutineScope = coroutineScope) {
	/**
	 * Only the show callback in showAds changes this flag; outside code reads it through
	 * onCooldownFlow.
	 */
	private val onCooldownState = MutableStateFlow(false)
	val onCooldownFlow: StateFlow<Boolean> = onCooldownState.asStateFlow()

	val onCooldown: Boolean get() = onCooldownFlow.value

	fun loadAds(context: Context) {
		// Uses state from the base class, so a second call during a load or while an ad waits to
		// be shown does nothing.
		if ((isAdLoading || isAdReady)) {
			Log.i("InterstitialAdGroup", "loadAds: $name is either loading or ready: status=${this.status}")
			return
		}
		Log.i("InterstitialAdGroup", "loadAds: $name")
		when (loadMechanism) {
			AdLoadMechanism.SameTime -> {
				Log.i("InterstitialAdGroup", "loadSameTime")
				// Runs in the background, so loadAds returns before any wrapper has finished
				// loading.
				coroutineScope.launch { loadSameTimeBlocking(context) }
			}

			AdLoadMechanism.Alternative -> {
				Log.i("InterstitialAdGroup", "loadAlternative")
				// 30000 ms is the whole budget shared by all wrappers in turn, not a limit for
				// each one.
				coroutineScope.launch { loadAlternativeBlocking(context, 30000L) }
			}

			else -> {}
		}
	}

	/**
	 * Same choices as loadAds, but suspends until the chosen load strategy finishes.
	 */
	suspend fun loadAdsBlocking(context: Context) {
		if ((isAdLoading || isAdReady)) {
			Log.i("InterstitialAdGroup", "loadAds: $name is either loading or ready: status=${this.status}")
			return
		}
		Log.i("InterstitialAdGroup", "loadAds: $name")
		when (loadMechanism) {
			AdLoadMechanism.SameTime -> loadSameTimeBlocking(context)

			AdLoadMechanism.Alternative -> loadAlternativeBlocking(context, 30000L)

			else -> {}
		}
	}

	fun showAds(
		activity: Activity,
		onAdClosed: () -> Unit,
		onNextAction: () -> Unit,
		onInterstitialShow: () -> Unit,
		onAdFailedToShow: (AdError) -> Unit,
		onAdImpression: (String) -> Unit,
		onAdClicked: (String) -> Unit,
		reload: Boolean? = null
	) {
		Log.d("InterstitialAdGroup", "showAds group:$name")
		// Checks run in order: disabled, cooldown, not ready; each early exit calls onNextAction
		// so the caller's flow still moves on.
		if (!enabled) {
			Log.e("InterstitialAdGroup", "showAds: ${adWrappers.joinToString(",") { it.name }} disabled")

			onNextAction()
			return
		}
		if (onCooldown) {
			Log.d("InterstitialAdGroup", "showAds: $name on cooldown")

			onNextAction()
			return
		}

		if (status != AdStatus.Ready) {
			Log.e("InterstitialAdGroup", "showAds: $name not ready")
			onNextAction()
			return
		}

		// Earlier wrappers in the array are preferred; when no wrapper reports Ready, a load
		// starts instead and none of the callbacks are called.
		adWrappers.firstOrNull { it.status == AdStatus.Ready }?.let { wrapper ->
			wrapper.showAd(
				activity,
				onAdClosed,
				onNextAction,
				{
					Log.i("InterstitialAdGroup", "showAd OnInterstitialShow : ${wrapper.name}")
					// With cooldown = 5000, the flag stays true for about five seconds after a
					// show, and any showAds call in that time exits early.
					if (cooldown > 0) {
						onCooldownState.value = true
						coroutineScope.launch {
							kotlinx.coroutines.delay(timeMillis = cooldown)
							onCooldownState.value = false
						}
					}
					onInterstitialShow()
				},
				{ error ->
					Log.d("InterstitialAdGroup", "showAd AdFailedToShowCallback: ${wrapper.name}")
					onAdFailedToShow.invoke(error)
				},
				{
					Log.d("InterstitialAdGroup", "showAd OnAdImpression : ${wrapper.name}")
					onAdImpression.invoke(wrapper.name)
					// A non-null reload argument overrides defaultReload; the loadAds guard still
					// skips the reload if the group is loading or ready.
					if (reload ?: defaultReload) {
						loadAds(activity)
					}
				},
				{
					Log.d("InterstitialAdGroup", "showAd OnAdClicked: ${wrapper.name}")
					onAdClicked.invoke(wrapper.name)
				}
			)
		} ?: loadAds(activity)
	}

	private suspend fun loadSameTimeBlocking(context: Context) {
		Log.i("InterstitialAdGroup", "loadSameTimeBlocking")
		// Starts one coroutine per wrapper, then suspends until all of them have finished.
		adWrappers.map { wrapper ->
			coroutineScope.async { wrapper.loadAd(context) }
		}.awaitAll()
	}

	// Tries each wrapper in turn until one loads or the remaining time drops to one second.
	private suspend fun loadAlternativeBlocking(context: Context, timeout: Long) {
		Log.i("InterstitialAdGroup", "loadAlternativeBlocking")
		var remainingTime = timeout
		for (wrapper in adWrappers) {
			// Measures each attempt so its elapsed time can be taken from the shared budget.
			val startTime = System.currentTimeMillis()
			if (wrapper.loadAd(context, remainingTime)) {
				return
			}
			// Example: with 30000 ms, a failure after 12000 ms leaves 18000 ms; a next failure
			// after 17500 ms leaves 500 ms, which ends the loop. The floor of 0 stops the value
			// going negative.
			remainingTime = (remainingTime - (System.currentTimeMillis() - startTime)).coerceAtLeast(0L)
			Log.e("InterstitialAdGroup", "loadAlternative: ${wrapper.name} failed to load, remaining time = $remainingTime")
			if (remainingTime <= 1000L) {
				Log.e("InterstitialAdGroup", "loadAlternative: timed out")
				return
			}
		}
	}
}
