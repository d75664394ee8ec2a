package com.ralvitec.chatwithai.data.billing

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ralvitec.chatwithai.data.billing.db.dao.AugmentedSkuDetailsDao
import com.ralvitec.chatwithai.data.billing.db.dao.EntitlementDao
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Talks to Google Play Billing; ChatBotApplication builds playStoreBillingClient with this as its
 * listener and then connects.
 */
@Singleton
class BillingRepository @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    private val skuDetailsDao: AugmentedSkuDetailsDao,
    private val entitlementDao: EntitlementDao,
    private val dataSource: SkuDetailsDataSource,
) : PurchasesUpdatedListener {
    lateinit var playStoreBillingClient: BillingClient

    fun connectToPlayBillingService() {
        playStoreBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "billing setup finished: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "billing service disconnected")
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d(TAG, "purchases updated: ${billingResult.responseCode}, ${purchases?.size ?: 0} purchase(s)")
    }

    private companion object {
        const val TAG = "BillingRepository"
    }
}
