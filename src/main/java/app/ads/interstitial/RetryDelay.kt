package app.ads.interstitial

import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * The pause before a retried fetch, for the interstitial, native and app-open loads alike: 2^(n-1)
 * seconds before the n-th retry, at most 2^retries (the back-off of NativeCollapsibleAdUnit.loadAd).
 */
suspend fun retryDelay(retries: Int, triesLeft: Int) =
    delay(TimeUnit.SECONDS.toMillis(2.0.pow(min(retries, retries - triesLeft)).toLong()))
