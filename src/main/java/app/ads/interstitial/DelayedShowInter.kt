package app.ads.interstitial

import android.app.Activity
import com.fenvano.ads.base.AdCallback
import com.fenvano.ads.interstitial.IntersAdPool
import com.fenvano.ads.interstitial.IntersAdUnit
import kotlinx.coroutines.delay

/** If the activity is finishing or destroyed, waits 500 ms and checks once more before showing. */
suspend fun delayedShowInter(pool: IntersAdPool, activity: Activity, unit: IntersAdUnit?, force: Boolean, callback: AdCallback?) {
    if (!activity.isFinishing && !activity.isDestroyed) {
        pool.reallyShowInter(activity, unit, force, callback)
        return
    }
    // There is only one recheck. If the activity is still finishing or destroyed after 500 ms,
    // nothing is shown and callback is not called here.
    delay(500L)
    if (!activity.isFinishing && !activity.isDestroyed) {
        pool.reallyShowInter(activity, unit, force, callback)
    }
}
