/*
 * Implements BillingClient for tests with only the calls the billing code under test needs. A
 * product details query records the product ids and answers ITEM_UNAVAILABLE with no details; an
 * acknowledgement records the purchase token and answers OK; readiness and connection state always
 * report a connected client. Every listener is called on the caller's thread before the method
 * returns, so a test can read the recorded lists right after its call. The file-level suppression
 * quiets the warnings raised by overriding members the billing library marks deprecated, which as
 * abstract members must still be overridden.
 */
@file:Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")

package com.ralvitec.chatwithai.data.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * The store's side of the billing client in tests: records the products asked for and the
 * purchases acknowledged; it has no products to give.
 */
class FakeBillingClient : BillingClient() {
    /**
     * Product ids in the order they were queried, across all calls; duplicates are kept.
     */
    val queriedProducts = mutableListOf<String>()
    /**
     * Purchase tokens in the order they were acknowledged; a token acknowledged twice appears
     * twice.
     */
    val acknowledgedTokens = mutableListOf<String>()

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // 7.1.1 has no named getters here: zza() is the product list and Product.zza() the id.
        params.zza().forEach { queriedProducts += (it as QueryProductDetailsParams.Product).zza() }
        // Every lookup fails with an empty list, whatever was asked for, so callers always take
        // their no-details path.
        listener.onProductDetailsResponse(result(BillingResponseCode.ITEM_UNAVAILABLE), emptyList())
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        // The token is recorded before the listener runs, so it is already in the list by the time
        // the caller hears OK.
        acknowledgedTokens += params.purchaseToken
        // Always OK, so the acknowledging code takes its success path.
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK))
    }

    /**
     * Only the response code is set; the debug message keeps the builder's default.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * Fixed answers, so code that checks readiness before a call goes straight on without
     * connecting.
     */
    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun isReady() = true
    override fun isFeatureSupported(feature: String): BillingResult = TODO()
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = TODO()
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = TODO()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult = TODO()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = TODO()
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = TODO()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = TODO()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = TODO()
    override fun endConnection() = TODO()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = TODO()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = TODO()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = TODO()
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = TODO()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = TODO()
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = TODO()
    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) = TODO()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = TODO()
    override fun startConnection(listener: BillingClientStateListener) = TODO()
}
