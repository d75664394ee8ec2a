/*
 * Wraps Google Play Billing for premium purchases and restores, reporting progress through
 * billingState. After connectToPlayBillingService succeeds, it caches product details and then
 * syncs owned purchases. launchBillingFlow and queryPurchases set Loading, then either end in
 * fail() or leave the result to onPurchasesUpdated or syncPurchases. Every purchase counted as
 * granted passes through grant, which acknowledges it when needed and hands an Entitlement to
 * entitlementDao. playStoreBillingClient must be assigned before any method is called.
 */
package com.ralvitec.chatwithai.data.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.billing.db.dao.AugmentedSkuDetailsDao
import com.ralvitec.chatwithai.data.billing.db.dao.EntitlementDao
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import com.ralvitec.chatwithai.data.billing.db.model.Entitlement
import com.ralvitec.chatwithai.data.billing.model.SkuBasic
import com.ralvitec.chatwithai.data.billing.model.UpgradePremiumRequestState
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Talks to Google Play Billing; ChatBotApplication builds playStoreBillingClient with this as its
 * listener and then connects. Product details are cached in purchase_db (AugmentedSkuDetails) and
 * an acknowledged purchase is stored there as the Entitlement that makes the user premium. Without
 * the store nothing is cached or granted and the calls end in UpgradePremiumRequestState.Error.
 */
@Singleton
class BillingRepository @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    private val skuDetailsDao: AugmentedSkuDetailsDao,
    private val entitlementDao: EntitlementDao,
    private val dataSource: SkuDetailsDataSource,
) : PurchasesUpdatedListener {
    /**
     * Assigned from outside before any call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playStoreBillingClient: BillingClient

    /** Progress of the purchase or restore that an upgrade screen started last. */
    val billingState = MutableStateFlow<UpgradePremiumRequestState>(UpgradePremiumRequestState.Init)

    // The billing client calls its listeners on the main thread; the DAO calls go to IO.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A failed setup only logs and produces no billingState, and a disconnect only logs as well,
     * so nothing is cached until a later setup succeeds.
     */
    fun connectToPlayBillingService() {
        playStoreBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "billing setup finished: ${billingResult.responseCode} ${billingResult.debugMessage}")
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    scope.launch {
                        // Both suspend in one coroutine, so purchases are synced only after the
                        // product details are stored.
                        querySkuDetails()
                        syncPurchases()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "billing service disconnected")
            }
        })
    }

    /** Asks the store for the product and opens its purchase sheet; the result comes to onPurchasesUpdated. */
    fun launchBillingFlow(activity: Activity, productId: String) {
        // Set before any store round trip, so the screen sees Loading at once.
        billingState.value = UpgradePremiumRequestState.Loading
        scope.launch {
            // An id the data source does not list is still tried, as a non-consumable
            // subscription.
            val sku = dataSource.getAllSellerProduct().firstOrNull { it.sku == productId }
                ?: SkuBasic(productId, ProductType.SUBS, false)
            val result = playStoreBillingClient.queryProductDetails(productsParams(listOf(sku)))
            val details = result.productDetailsList?.firstOrNull()
            // With OK but no details, fail() still runs and maps the OK code to the
            // store-unavailable message.
            if (result.billingResult.responseCode != BillingResponseCode.OK || details == null) {
                fail(result.billingResult)
                return@launch
            }
            val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            // Subscriptions need an offer token: the free-trial offer if one exists, otherwise the
            // base plan. In-app products send none.
            if (sku.skuType == ProductType.SUBS) {
                val augmented = details.toAugmentedSkuDetails()
                product.setOfferToken(augmented.freeTrialOfferToken ?: augmented.offerToken)
            }
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
            val launched = playStoreBillingClient.launchBillingFlow(activity, flowParams)
            // On OK the state stays Loading until onPurchasesUpdated delivers the outcome.
            if (launched.responseCode != BillingResponseCode.OK) fail(launched)
        }
    }

    /** Restore: entitlements for what the store says the user owns. */
    fun queryPurchases() {
        billingState.value = UpgradePremiumRequestState.Loading
        scope.launch {
            val owned = syncPurchases()
            // null means a query failed and empty means nothing was granted; otherwise the first
            // granted product is reported, and subscriptions are queried before in-app items.
            billingState.value = when {
                owned == null -> UpgradePremiumRequestState.Error(applicationContext.getString(R.string.upgrade_store_unavailable))
                owned.isEmpty() -> UpgradePremiumRequestState.Error(applicationContext.getString(R.string.upgrade_nothing_to_restore))
                else -> UpgradePremiumRequestState.Success(owned.first())
            }
        }
    }

    /**
     * Any non-OK code, including USER_CANCELED, goes through fail() and grants nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d(TAG, "purchases updated: ${billingResult.responseCode}, ${purchases?.size ?: 0} purchase(s)")
        if (billingResult.responseCode != BillingResponseCode.OK) {
            fail(billingResult)
            return
        }
        scope.launch {
            // A pending purchase is granted only when the store reports it purchased.
            val granted = purchases.orEmpty().filter { grant(it) }
            // Success names the first product of the first granted purchase; when none is granted,
            // for example with null or only pending purchases, the state returns to Init.
            billingState.value = granted.firstOrNull()?.let { UpgradePremiumRequestState.Success(it.products.first()) }
                ?: UpgradePremiumRequestState.Init
        }
    }

    /**
     * Subscriptions and in-app products are queried separately; a failed query is logged and
     * skipped so the other type can still be cached.
     */
    private suspend fun querySkuDetails() {
        for (skus in listOf(dataSource.getAllSubscriptionSku(), dataSource.getAllInAppSku())) {
            val result = playStoreBillingClient.queryProductDetails(productsParams(skus))
            if (result.billingResult.responseCode != BillingResponseCode.OK) {
                Log.d(TAG, "product details: ${result.billingResult.responseCode} ${result.billingResult.debugMessage}")
                continue
            }
            val details = result.productDetailsList.orEmpty().map { it.toAugmentedSkuDetails() }
            withContext(Dispatchers.IO) { skuDetailsDao.insert(details) }
        }
    }

    /** Returns the products granted, or null when the store can't be asked. */
    private suspend fun syncPurchases(): List<String>? {
        val owned = mutableListOf<String>()
        for (type in listOf(ProductType.SUBS, ProductType.INAPP)) {
            val result = playStoreBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
            // One failed type stops the sync before the cleanup below, though subscriptions
            // granted earlier in the loop are already stored.
            if (result.billingResult.responseCode != BillingResponseCode.OK) return null
            // Only the first product id of each granted purchase is collected.
            result.purchasesList.filter { grant(it) }.forEach { owned += it.products.first() }
        }
        withContext(Dispatchers.IO) {
            // Runs after both types were granted, with the id of every product the data source
            // sells.
            entitlementDao.deleteUnSellEntitlement(dataSource.getAllSellerProduct().map { it.sku })
        }
        return owned
    }

    /** Acknowledges a purchased item if it isn't yet and stores it as the current entitlement. */
    private suspend fun grant(purchase: Purchase): Boolean {
        // Any state other than PURCHASED returns false without calling the store or the database.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return false
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val acknowledged = playStoreBillingClient.acknowledgePurchase(params)
            // A failed acknowledgement returns false, so the purchase is neither stored nor
            // reported as granted.
            if (acknowledged.responseCode != BillingResponseCode.OK) return false
        }
        val sku = purchase.products.first()
        // An unknown id falls back to subscription, matching launchBillingFlow; the last
        // Entitlement argument is true only for in-app products.
        val skuType = dataSource.getAllSellerProduct().firstOrNull { it.sku == sku }?.skuType ?: ProductType.SUBS
        val entitlement = Entitlement(sku, skuType, purchase.purchaseToken, null, skuType == ProductType.INAPP)
        withContext(Dispatchers.IO) { entitlementDao.deleteAndInsert(entitlement) }
        return true
    }

    /**
     * Cancel returns silently to Init. Connection-level codes, and OK when product details were
     * missing, give the store-unavailable text; every other code gives the generic purchase-failed
     * text.
     */
    private fun fail(result: BillingResult) {
        Log.d(TAG, "billing failed: ${result.responseCode} ${result.debugMessage}")
        billingState.value = when (result.responseCode) {
            BillingResponseCode.USER_CANCELED -> UpgradePremiumRequestState.Init
            BillingResponseCode.OK,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE ->
                UpgradePremiumRequestState.Error(applicationContext.getString(R.string.upgrade_store_unavailable))
            else -> UpgradePremiumRequestState.Error(applicationContext.getString(R.string.upgrade_purchase_failed))
        }
    }

    /**
     * Builds one Product per SkuBasic in list order, each with its own skuType.
     */
    private fun productsParams(skus: List<SkuBasic>): QueryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(skus.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it.sku).setProductType(it.skuType).build()
        }).build()

    /** The base plan gives price and period; an offer whose first phase is free gives the trial. */
    private fun ProductDetails.toAugmentedSkuDetails(): AugmentedSkuDetails {
        val offers = subscriptionOfferDetails.orEmpty()
        // The base plan is the offer without an offerId; if every offer has one, the first offer
        // is used.
        val basePlan = offers.firstOrNull { it.offerId == null } ?: offers.firstOrNull()
        // The last pricing phase is the recurring price: phases free for P1W then 4.99 per P1M
        // give price 4.99 and subscriptionPeriod P1M.
        val price = basePlan?.pricingPhases?.pricingPhaseList?.lastOrNull()
        // A trial is any offer whose first phase costs 0 micros; that same free P1W phase gives
        // freeTrialPeriod P1W.
        val trial = offers.firstOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.firstOrNull()?.priceAmountMicros == 0L
        }
        val oneTime = oneTimePurchaseOfferDetails
        // In-app products have no subscription offers, so the price comes from the one-time offer,
        // and offerToken, period and trial fields end up empty or null.
        return AugmentedSkuDetails(
            productId = productId,
            type = productType,
            price = price?.formattedPrice ?: oneTime?.formattedPrice.orEmpty(),
            title = title,
            description = description,
            offerToken = basePlan?.offerToken.orEmpty(),
            priceAmountMicros = price?.priceAmountMicros ?: oneTime?.priceAmountMicros ?: 0L,
            priceCurrencyCode = price?.priceCurrencyCode ?: oneTime?.priceCurrencyCode.orEmpty(),
            subscriptionPeriod = price?.billingPeriod.orEmpty(),
            freeTrialOfferToken = trial?.offerToken,
            freeTrialPeriod = trial?.pricingPhases?.pricingPhaseList?.firstOrNull()?.billingPeriod,
        )
    }

    private companion object {
        const val TAG = "BillingRepository"
    }
}
