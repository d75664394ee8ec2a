/*
 * Ties the splash ad status collection to a LifecycleOwner, so statuses are handled only while
 * that owner is resumed.
 */
package app.ads.coroutines

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.ralvitec.chatwithai.ui.splash.SplashInitAdsCallback

import kotlinx.coroutines.CoroutineScope

/** Runs [AdFlowCollectLambda] whenever the owner is at least resumed. */
internal class LifecycleAdCollectLambda(
    private val owner: LifecycleOwner,
    private val activity: Activity,
    private val callback: SplashInitAdsCallback,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts AdFlowCollectLambda each time the owner reaches RESUMED and
        // cancels it when the owner drops below that state. It returns only once the lifecycle is
        // destroyed. The scope argument is not used.
        owner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            AdFlowCollectLambda(activity, callback, context),
        )
    }
}
