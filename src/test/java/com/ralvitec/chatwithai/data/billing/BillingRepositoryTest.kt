/*
 * Drives BillingRepository's purchase callback directly with purchases built from JSON, using an
 * in-memory billing database and FakeBillingClient. It watches billingState and
 * SubscriptionRepository's premium flag, which reads the same DAOs. A pending purchase must bring
 * the state back to Init with no entitlement; a purchased one must be acknowledged once and make
 * the user premium.
 */
package com.ralvitec.chatwithai.data.billing

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.ralvitec.chatwithai.data.billing.model.UpgradePremiumRequestState
import com.ralvitec.chatwithai.data.local.LocalSkuDetailsDataSource
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import com.ralvitec.chatwithai.testing.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unstatic.lib.db.BillingLocalDb

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingRepositoryTest {
    /**
     * Builds a purchase of the yearly product in the given purchaseState; the token carries the
     * state, so 0 gives token-0 and the acknowledged tokens show which purchase was acknowledged.
     */
    private fun purchase(state: Int) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.ralvitec.chatwithai","productId":"ralvitec.yearly",""" +
            """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$state","acknowledged":false}""",
        "signature"
    )

    @Test
    fun purchasedItemIsAcknowledgedAndMakesTheUserPremiumButAPendingOneDoesNot() = runBlocking<Unit> {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BillingLocalDb::class.java).build()
        val client = FakeBillingClient()
        val repository = BillingRepository(
            ApplicationProvider.getApplicationContext(), db.skuDetailsDao, db.entitlementDao, LocalSkuDetailsDataSource()
        ).apply { playStoreBillingClient = client }
        // This shares the DAOs with the repository, so entitlements the repository writes show up
        // here.
        val premium = SubscriptionRepository(db.skuDetailsDao, db.entitlementDao).isPremium
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

        // In the store's JSON, purchaseState 4 is pending.
        repository.billingState.value = UpgradePremiumRequestState.Loading
        // billingState was set to Loading just before, so reaching Init proves the pending
        // purchase was handled.
        repository.onPurchasesUpdated(ok, mutableListOf(purchase(4)))
        waitFor { repository.billingState.value == UpgradePremiumRequestState.Init }
        assertFalse(premium.first())

        repository.onPurchasesUpdated(ok, mutableListOf(purchase(0)))
        waitFor { repository.billingState.value == UpgradePremiumRequestState.Success("ralvitec.yearly") }
        // Only the purchased item is acknowledged; the pending one's token never reaches the
        // client.
        assertEquals(listOf("token-0"), client.acknowledgedTokens)
        assertTrue(premium.first())
        db.close()
    }
}
