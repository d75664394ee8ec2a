package com.ralvitec

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.sqlite.SQLite
import coil.util.ImmutableHardwareBitmapService
import coil.util._GifUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.billingclient.api.BillingClientImpl
import com.ralvitec.chatwithai.data.billing.BillingRepository
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.data.local.GroupMessage
import com.ralvitec.chatwithai.data.local.dao.GroupMessageDao_Impl
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.zza
import com.google.firebase.analytics.zzb
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QEnvironment
import com.qonversion.android.sdk.dto.QLaunchMode
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.ResultKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Dispatcher

@HiltAndroidApp
class ChatBotApplication : Hilt_ChatBotApplication() {
    @Inject
    lateinit var repository: Dispatcher

    @Inject
    lateinit var billingRepository: BillingRepository

    override fun onCreate() {
        // Both preference stores are assigned before super.onCreate(). That call performs Hilt
        // injection, and anything it triggers can then read them.
        SQLite.a = getSharedPreferences("FenvanoApp", MODE_PRIVATE)
        AppPreferences.preferences = getSharedPreferences("GPTRalviTec", MODE_PRIVATE)
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The injected fields are only usable after super.onCreate(), so billing setup comes here.
        val applicationContext = billingRepository.applicationContext
        val pendingPurchasesParams = ImmutableHardwareBitmapService(false, false)

        // The client is assigned before connectToPlayBillingService(), which needs it.
        billingRepository.playStoreBillingClient =
            BillingClientImpl(pendingPurchasesParams, applicationContext, billingRepository)

        billingRepository.connectToPlayBillingService()
        WeakReference(this)
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment1 = AdjustConfig.ENVIRONMENT_PRODUCTION // for release
        val config = AdjustConfig(this, appToken, environment1)
        config.enableCostDataInAttribution()
        config.enableSendingInBackground()
        Adjust.initSdk(config)
        val builder = QonversionConfig.Builder(
            this,
            "YOUR_QONVERSION_PROJECT_KEY",
            QLaunchMode.Analytics
        )
        builder.setEnvironment(
            QEnvironment.Production
        )
        Qonversion.initialize(builder.build())
        val analytics = FirebaseAnalytics.getInstance(this)

        val appInstanceIdTask: Task<String> = try {
            // Fetch the app instance id on the analytics executor, creating it on first use
            val executor = synchronized(FirebaseAnalytics::class.java) {
                if (analytics.zzc == null) {
                    analytics.zzc = zzb(0, 1, 30L, TimeUnit.SECONDS, ArrayBlockingQueue<Runnable>(100))
                }
                analytics.zzc
            }
            Tasks.call(executor, zza(analytics, 0))
        } catch (e: RuntimeException) {
            // A RuntimeException while scheduling is logged and turned into a failed task, so
            // startup continues.
            analytics.zzb.zza(5, "Failed to schedule task for getAppInstanceId", null, null, null)
            Tasks.forException<String>(e)
        }
        appInstanceIdTask.addOnCompleteListener { task ->
        }
        // Any failure in Remote Config setup is printed and startup continues.
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = remoteConfigSettings {
                // 21600 s is 6 hours between allowed fetches.
                minimumFetchIntervalInSeconds = 21600
            }
            // Defaults are set first so that lookups return them until a fetch activates.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig.setConfigSettingsAsync(configSettings)

            Log.i("@@@SplashActivity-RC", "start fetchAndActivate")
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ResultKt.analytics = Firebase.analytics
        // This throws if the Crashlytics component is absent, rather than storing null.
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        ResultKt.crashlytics = crashlytics
        // The insert runs on the IO dispatcher, off the main thread. repeat(1) runs its body once.
        CoroutineScope(Dispatchers.IO).launch {
            repeat(1) {
                launch {
                    // Store the intro group message in a write transaction
                    val groupMessageDao = repository.runningAsyncCalls as GroupMessageDao_Impl
                    val message = GroupMessage(1)
                    _GifUtils.performSuspending(groupMessageDao.__db, false, true) { connection ->
                        groupMessageDao.__insertAdapterOfGroupMessage.insert(connection, message)
                    }
                }
            }
        }
    }
}
