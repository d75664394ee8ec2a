/*
 * Sets up app-wide services when the process starts, in a fixed order. Preferences come first.
 * Then Hilt-injected repositories are available, and a Play Billing client is built for the
 * billing repository and connected. Adjust, Qonversion, Firebase Analytics and Remote Config
 * follow. Last, the intro group message is stored on a background coroutine.
 */
package com.ralvitec

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.fenvano.data.local.AppPreferences as FenvanoPreferences
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.billing.BillingRepository
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.data.local.GroupMessage
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import com.ralvitec.chatwithai.utils.AnalyticsManager
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QEnvironment
import com.qonversion.android.sdk.dto.QLaunchMode
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
open class ChatBotApplication : Hilt_ChatBotApplication() {
    @Inject
    lateinit var repository: MessageRepository

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var subscriptionRepository: SubscriptionRepository

    override fun onCreate() {
        // Both preference stores are set before super.onCreate(), where Hilt's generated base
        // class injects this class's @Inject fields.
        FenvanoPreferences.init(this)
        AppPreferences.preferences = getSharedPreferences("GPTRalviTec", MODE_PRIVATE)
        // The lateinit repositories are injected by this call, so reading them any earlier would
        // throw UninitializedPropertyAccessException.
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val applicationContext = billingRepository.applicationContext
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()

        // The billing repository is the client's purchase-update listener, and the client is
        // assigned before connectToPlayBillingService is called below.
        billingRepository.playStoreBillingClient =
            BillingClient.newBuilder(applicationContext)
                .setListener(billingRepository)
                .enablePendingPurchases(pendingPurchasesParams)
                .build()

        billingRepository.connectToPlayBillingService()
        WeakReference(this)
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION // for release
        val config = AdjustConfig(this, appToken, environment)
        // Cost data is asked for in attribution results, and events may be sent while the app is
        // in the background.
        config.enableCostDataInAttribution()
        config.enableSendingInBackground()
        Adjust.initSdk(config)
        // Qonversion runs in Analytics launch mode against the production environment.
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

        val appInstanceIdTask: Task<String> = analytics.appInstanceId
        appInstanceIdTask.addOnCompleteListener { task ->
        }
        // A failure in Remote Config setup only prints a stack trace, and the rest of onCreate
        // still runs.
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = remoteConfigSettings {
                // 21600 seconds is 6 hours, so within that window fetchAndActivate serves cached
                // values instead of fetching again.
                minimumFetchIntervalInSeconds = 21600
            }
            // The XML defaults answer every lookup until fetched values are activated.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig.setConfigSettingsAsync(configSettings)

            Log.i("@@@SplashActivity-RC", "start fetchAndActivate")
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AnalyticsManager.init()
        // Dispatchers.IO keeps the database insert off the main thread, and this scope is not
        // cancelled with any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            repeat(1) {
                launch {
                    // Store the intro group message
                    val message = GroupMessage(1)
                    // This runs on every process start, so the insert is attempted on each launch.
                    repository.groupMessageDao.addMessageGroup(message)
                }
            }
        }
    }
}
