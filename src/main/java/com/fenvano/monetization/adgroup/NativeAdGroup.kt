/*
 * Groups native ad wrappers: it loads them either all at once or in order until one succeeds, then
 * hands out the ad unit of the first wrapper that is Ready. Loads run in coroutines, so loadAds
 * returns at once. reloadAds and getLoadedAd both go through loadAds and its loading-or-ready
 * guard.
 */
package com.fenvano.monetization.adgroup

import android.content.Context
import android.util.Log
import com.fenvano.monetization.adunit.NativeAdUnit
import com.fenvano.monetization.adwrapper.NativeAdWrapper
import com.fenvano.monetization.enums.AdLoadMechanism
import com.fenvano.monetization.enums.AdStatus
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdGroup(
	adWrappers: Array<NativeAdWrapper>,
	val name: String,
	private val loadMechanism: AdLoadMechanism = AdLoadMechanism.Alternative,
	private val defaultReload: Boolean = true,
	private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : AdUnitGroup<NativeAd, NativeAdUnit, NativeAdWrapper>(*adWrappers, coroutineScope = coroutineScope) {
	fun loadAds(context: Context) {
		if ((isAdLoading || isAdReady)) {
			Log.i("NativeAdGroup", "loadAds: $name is already loading or ready: status=${this.status}")
			return
		}
		Log.i("NativeAdGroup", "loadAds: $name")
		when (loadMechanism) {
			AdLoadMechanism.SameTime -> {
				Log.i("NativeAdGroup", "loadSameTime")
				for (wrapper in adWrappers) {
					// Each wrapper gets its own coroutine, and nothing waits for the results.
					coroutineScope.launch { wrapper.loadAd(context) }
				}
			}

			AdLoadMechanism.Alternative -> {
				Log.i("NativeAdGroup", "loadAlternative")
				coroutineScope.launch {
					// Loads the wrappers one after another until one succeeds.
					for (wrapper in adWrappers) {
						// No time budget is passed here, so a slow wrapper delays the next one for
						// as long as its load takes.
						if (wrapper.loadAd(context)) {
							break
						}
					}
				}
			}

			else -> {}
		}
	}

	fun reloadAds(context: Context, reload: Boolean? = null) {
		// A null reload falls back to defaultReload.
		if (reload ?: defaultReload) {
			loadAds(context)
		}
	}

	fun getLoadedAd(context: Context): NativeAdUnit? {
		for (wrapper in adWrappers) {
			if (wrapper.status == AdStatus.Ready) {
				// Array order sets priority: the first Ready wrapper wins even if a later one is
				// also ready.
				return wrapper.adUnit
			}
		}
		// When nothing is ready, this starts a load and returns null, so the caller must ask again
		// later.
		loadAds(context)
		return null
	}
}
