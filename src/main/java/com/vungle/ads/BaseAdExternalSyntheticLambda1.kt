/*
 * Runs one of many small deferred tasks from a single Runnable type. run picks a case by the class
 * id, casts the two captured values to the types that case expects, and then does that case's
 * work. Cases 5 and 6 call two private helpers that install a provider into an OptionalProvider or
 * a LazySet while holding that object's lock. The other cases either act directly on player,
 * transport, Firebase or thread objects, or pass both values to a static helper on another class.
 * If the id and the captured values do not match, run fails at the cast.
 */
package com.vungle.ads

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.StrictMode
import android.view.Surface
import android.webkit.WebView

import androidx.compose.ui.graphics.AndroidPaint
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.core.util.Consumer

import com.google.android.datatransport.Priority
import com.google.android.datatransport.cct.`CctTransportBackend$$ExternalSyntheticLambda0`
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.TransportImpl
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.ExoPlayerImpl.ComponentListener
import com.google.android.exoplayer2.`ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda7`
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.upstream.`DefaultBandwidthMeter$$ExternalSyntheticLambda0`
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.components.LazySet
import com.google.firebase.components.OptionalProvider
import com.google.firebase.concurrent.CustomThreadFactory
import com.google.firebase.concurrent.DelegatingScheduledFuture
import com.google.firebase.crashlytics.internal.send.ReportQueue
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ImageDownload
import com.google.zxing.oned.UPCAWriter
import com.qonversion.android.sdk.internal.AdvertisingProvider
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.ActivityManager

import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import okhttp3.ConnectionPool

// Shared Runnable whose behaviour is selected by the class id and the two captured values.
class `BaseAd$$ExternalSyntheticLambda1`(
    val `$r8$classId`: Int,
    val `f$0`: Any?,
    val `f$1`: Any?
) : Runnable {

    /**
     * Makes the Provider in f$1 the delegate of the OptionalProvider in f$0, then gives it to the
     * handler that was waiting for it. If a delegate other than EMPTY_PROVIDER is already set, it
     * throws IllegalStateException, so a second call fails instead of replacing the first
     * provider.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setOptionalProviderDelegate() {
        val provider = this.`f$0` as OptionalProvider<Any?>
        val provider1 = this.`f$1` as Provider<Any?>
        if (provider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // Reading and clearing the handler and setting the delegate happen together under the
        // provider's lock. The handler is called only after the lock is released, so the handler's
        // own code runs without holding that lock.
        val handler: DeferredHandler<Any?>?
        synchronized(provider) {
            handler = provider.handler
            provider.handler = null
            provider.delegate = provider1
        }
        // The handler is asserted non-null here. If none was stored, this throws
        // NullPointerException after the delegate has already been set.
        handler!!.handle(provider1)
    }

    /**
     * Adds the Provider in f$1 to the LazySet in f$0. Until the set's actualSet exists, the
     * provider is queued in providers. Once actualSet exists, the provider is resolved at once
     * with get() and its value is added instead.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addToLazySet() {
        val set = this.`f$0` as LazySet<Any?>
        val provider = this.`f$1` as Provider<Any?>
        // The check of actualSet and the add run as one step under the set's lock, so the chosen
        // branch matches actualSet as it is when the add happens.
        synchronized(set) {
            if (set.actualSet == null) {
                set.providers.add(provider)
            } else {
                set.actualSet.add(provider.get())
            }
        }
    }

    /**
     * Chooses the work by the class id. Any id outside 0 to 28, including a negative one, falls to
     * the else branch, which passes a Context and an ActivityManager to ActivityManager's static
     * helper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.`$r8$classId`) {
            // Case 0 passes the ad and its error to a static helper on BaseAd.
            0 -> BaseAd.`$r8$lambda$aI5faCoZx2cjAxfiFc8T5MlLiww`(this.`f$0` as BaseAd, this.`f$1` as VungleError)

            // Case 1 reads networkType from f$0 and reports it to the bandwidth meter callback
            // held in f$1.
            1 -> {
                val paint = this.`f$0` as AndroidPaint
                (this.`f$1` as `DefaultBandwidthMeter$$ExternalSyntheticLambda0`).onNetworkTypeChanged(paint.networkType)
            }

            // Case 2 stores the new video size on the player reached through the dispatcher's
            // listener. It then sends the size to the player's listeners as event 25.
            2 -> {
                val dispatcher = this.`f$0` as EventDispatcher
                val size = this.`f$1` as VideoSize
                val listener: ComponentListener = dispatcher.listener
                val i = Util.SDK_INT
                val impl: ExoPlayerImpl = listener.`this$0`
                impl.videoSize = size
                impl.listeners.sendEvent(25, `ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda7`(size))
            }

            // Case 3 builds an EventTime for the media period held in the tracker's runningJob. It
            // then sends event 1020 to the analytics collector, with a callback that carries that
            // time, the counters and the value 24.
            3 -> {
                val dispatcher = this.`f$0` as EventDispatcher
                val counters = this.`f$1` as DecoderCounters
                synchronized(counters) {}
                val listener: ComponentListener = dispatcher.listener
                val i = Util.SDK_INT
                val analyticsCollector: DefaultAnalyticsCollector = listener.`this$0`.analyticsCollector
                val time: EventTime = analyticsCollector.generateEventTime(
                    analyticsCollector.mediaPeriodQueueTracker.runningJob as MediaPeriodId?
                )
                analyticsCollector.sendEvent(
                    time, 1020,
                    `CctTransportBackend$$ExternalSyntheticLambda0`(time, counters, 24)
                )
            }

            // Case 4 switches the view to a new Surface built on the given texture. The view's
            // fields are updated and each registered listener gets the new surface before the old
            // texture and surface are released, so the listeners hold the new surface before the
            // old one is freed.
            4 -> {
                val view = this.`f$0` as SphericalGLSurfaceView
                val texture = this.`f$1` as SurfaceTexture
                val oldTexture: SurfaceTexture? = view.surfaceTexture
                val oldSurface: Surface? = view.surface
                val surface = Surface(texture)
                view.surfaceTexture = texture
                view.surface = surface
                for (listener in view.videoSurfaceListeners as CopyOnWriteArrayList<ComponentListener>) {
                    listener.`this$0`.setVideoOutputInternal(surface)
                }
                // Either old value may be null the first time a texture is set, which is why both
                // releases use safe calls.
                oldTexture?.release()
                oldSurface?.release()
            }

            5 -> setOptionalProviderDelegate()

            6 -> addToLazySet()

            // Case 7 runs the wrapped Runnable on the current thread after applying the factory's
            // thread priority and, when one is set, its StrictMode thread policy. Nothing here
            // resets those settings, so they stay on the thread after the Runnable returns.
            7 -> {
                val factory = this.`f$0` as CustomThreadFactory
                val runnable = this.`f$1` as Runnable
                android.os.Process.setThreadPriority(factory.priority)
                val policy: StrictMode.ThreadPolicy? = factory.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }

            // Case 8 calls the Callable and completes the future with its result, or with the
            // Exception it threw. Only Exception is caught, so an Error thrown by the Callable
            // escapes and leaves the future unresolved.
            8 -> {
                val callable = this.`f$0` as Callable<*>
                val delegate: AbstractResolvableFuture<Any?> =
                    (this.`f$1` as ConnectionPool).delegate as DelegatingScheduledFuture<Any?>
                try {
                    delegate.set(callable.call())
                } catch (e: Exception) {
                    delegate.setException(e)
                }
            }

            // Case 9 derives a copy of the transport's context with HIGHEST priority and asks the
            // transport runtime's uploader to process it, passing the value 1.
            9 -> {
                val queue = this.`f$0` as ReportQueue
                val latch = this.`f$1` as CountDownLatch
                try {
                    val transport: TransportImpl = queue.transport
                    val priority = Priority.HIGHEST
                    val context: AutoValue_TransportContext = transport.transportContext.withPriority(priority)
                    TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                } catch (e: Exception) {
                    // Upload failures are ignored; the latch is released either way.
                }
                // countDown runs after the try whether or not the upload threw an Exception, so a
                // thread waiting on the latch is released in both cases.
                latch.countDown()
            }

            // Case 10 completes the task source with a token from a blocking call, or with the
            // exception that call threw. The thread running this case is held until the token call
            // returns.
            10 -> {
                val messaging = this.`f$0` as FirebaseMessaging
                val source = this.`f$1` as TaskCompletionSource<Any?>
                val store: UPCAWriter? = FirebaseMessaging.store
                try {
                    source.setResult(messaging.blockingGetToken())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            // Case 11 follows the same pattern for a blocking image download: the task receives
            // the download result or the thrown exception.
            11 -> {
                val download = this.`f$0` as ImageDownload
                val source = this.`f$1` as TaskCompletionSource<Any?>
                try {
                    source.setResult(download.blockingDownload())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            // Cases 12 to 28 each cast both captured values to the types shown and pass them to a
            // static helper on the named class. Their behaviour lives entirely in those helpers.
            12 -> AdvertisingProvider.`$r8$lambda$YRBNbeNO0Bri_pY7doY3_xT2U7E`(
                this.`f$0` as Context,
                this.`f$1` as AdvertisingProvider.Callback
            )

            13 -> UnityAdsImplementation.`$r8$lambda$flbWhK2ad1s74oTr19uAAd2NOuo`(
                this.`f$0` as IUnityAdsLoadListener,
                this.`f$1` as String
            )

            14 -> BiddingBaseManager.`$r8$lambda$_ViysVsXTCI5jw2DY_ibe__Hm0s`(
                this.`f$0` as BiddingBaseManager,
                this.`f$1` as BiddingSignals
            )

            15 -> BiddingBaseManager.`$r8$lambda$nhnhBoRVyu0KPSgTsYeYSpxLMJ4`(
                this.`f$0` as BiddingBaseManager,
                this.`f$1` as String
            )

            16 -> ShowOperationState.`$r8$lambda$RJziBpw231FEWTnwpZquxMs9U1g`(
                this.`f$0` as ShowOperationState,
                this.`f$1` as String
            )

            17 -> ShowOperationState.`$r8$lambda$zxHq9NqKrjMIHSc8POZSdrTWdsQ`(
                this.`f$0` as ShowOperationState,
                this.`f$1` as UnityAds.UnityAdsShowCompletionState
            )

            // Case 18 expects a boxed Int in f$0 and a String in f$1. A value of any other type,
            // or null, fails the cast before the helper is reached.
            18 -> Store.`$r8$lambda$ZJxLAbKw1b7j9hFsPpuZhUv_gBk`(
                this.`f$0` as Int,
                this.`f$1` as String
            )

            19 -> `BaseFullscreenAd$play$2`.`$r8$lambda$DAVmPCd5aLtcVLsu8byYOYmK3s4`(
                this.`f$0` as BaseFullscreenAd,
                this.`f$1` as VungleError
            )

            20 -> `NativeAd$adPlayCallback$1`.`$r8$lambda$VkjqgdpfeuslszDeI5Ptf7OcwhA`(
                this.`f$0` as NativeAd,
                this.`f$1` as VungleError
            )

            21 -> `BannerAdImpl$adPlayCallback$1`.`$r8$lambda$z3s8dYqXR1WAu5_PeBtioszfofY`(
                this.`f$0` as BannerAdImpl,
                this.`f$1` as VungleError
            )

            22 -> VungleInitializer.`$r8$lambda$HezON19_o75mIxYYCvLZlLRbGwU`(
                this.`f$0` as VungleInitializer,
                this.`f$1` as VungleError
            )

            23 -> `BaseAdLoader$assetDownloadListener$1`.`$r8$lambda$LhXVNeDutwW4iokc6QArCCQN180`(
                this.`f$0` as BaseAdLoader,
                this.`f$1` as DownloadRequest
            )

            24 -> TpatSender.`$r8$lambda$TtBxXPMzKUAt4rBTLj6S9XqJk0E`(
                this.`f$0` as TpatSender,
                this.`f$1` as String
            )

            25 -> FilePreferences.`$r8$lambda$GST_qzudpgJN07YH8XZG4RGqk5Q`(
                this.`f$0` as FilePreferences,
                this.`f$1` as HashMap<*, *>
            )

            26 -> AndroidPlatform.`$r8$lambda$5r0IiPMnPRUhURzVax9dPxVLuSw`(
                this.`f$0` as AndroidPlatform,
                this.`f$1` as Consumer<*>
            )

            27 -> UnclosedAdDetector.`$r8$lambda$yMdsacMWYI53omlVzfvuXf8TwUM`(
                this.`f$0` as UnclosedAdDetector,
                this.`f$1` as String
            )

            28 -> VungleWebClient.`$r8$lambda$G_WclRs_6q8wyhR9N2vFVYIwptI`(
                this.`f$0` as VungleWebClient,
                this.`f$1` as WebView
            )

            else -> ActivityManager.`$r8$lambda$Ovrmkuu_ZQQ7uyFhicEM75pz6mQ`(
                this.`f$0` as Context,
                this.`f$1` as ActivityManager
            )
        }
    }
}
