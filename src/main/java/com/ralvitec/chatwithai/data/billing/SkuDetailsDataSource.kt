/*
 * Supplies product lists by store type for BillingRepository; getAllSellerProduct is also where
 * each id's type is looked up.
 */
package com.ralvitec.chatwithai.data.billing

import com.ralvitec.chatwithai.data.billing.model.SkuBasic

/**
 * The products that the app sells, split by store type.
 */
interface SkuDetailsDataSource {
    fun getAllInAppSku(): List<SkuBasic>

    fun getAllSubscriptionSku(): List<SkuBasic>

    fun getAllSellerProduct(): List<SkuBasic>
}
