/*
 * Builds the billing product lists from the ProductPackage enum instead of querying a store. Each
 * entry becomes a SkuBasic with false as its third argument. Entries typed INAPP go to the in-app
 * list, every other type goes to the subscription list, and the seller list holds all entries in
 * enum order.
 */
package com.ralvitec.chatwithai.data.local

import com.android.billingclient.api.BillingClient
import com.ralvitec.chatwithai.data.billing.SkuDetailsDataSource
import com.ralvitec.chatwithai.data.billing.model.ProductPackage
import com.ralvitec.chatwithai.data.billing.model.SkuBasic

import javax.inject.Inject

class LocalSkuDetailsDataSource @Inject constructor() : SkuDetailsDataSource {
    override fun getAllInAppSku(): List<SkuBasic> {
        return ProductPackage.values().mapNotNull {
            if (it.skuType == BillingClient.SkuType.INAPP) {
                SkuBasic(it.sku, it.skuType, false)
            } else {
                null
            }
        }
    }

    override fun getAllSubscriptionSku(): List<SkuBasic> {
        return ProductPackage.values().mapNotNull {
            // Any type that is not INAPP counts as a subscription, so a new kind of sku would land
            // here.
            if (it.skuType == BillingClient.SkuType.INAPP) {
                null
            } else {
                SkuBasic(it.sku, it.skuType, false)
            }
        }
    }

    override fun getAllSellerProduct(): List<SkuBasic> {
        return ProductPackage.values().map { SkuBasic(it.sku, it.skuType, false) }
    }
}
