/*
 * Drives both upgrade screens, UpgradeV2Activity and UpgradeActivity, under Robolectric: first
 * with the application's own billing client, then with a FakeBillingClient over cached plans. Both
 * screens in a test share one ChatBotApplication, so its billing and subscription repositories
 * carry state from one screen to the next. The second test therefore writes the cache and swaps
 * the client before it builds any screen. Each step waits on visible texts, toasts or recorded
 * queries rather than on fixed delays.
 */
package com.ralvitec.chatwithai.ui.upgrade

import android.content.Intent
import android.view.View
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.ChatBotApplication
import com.ralvitec.chatwithai.R
import com.ralvitec.chatwithai.data.billing.FakeBillingClient
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import com.ralvitec.chatwithai.testing.screenTexts
import com.ralvitec.chatwithai.testing.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unstatic.lib.db.BillingLocalDb

@RunWith(RobolectricTestRunner::class)
class UpgradeScreensTest {
    private val app = ApplicationProvider.getApplicationContext<ChatBotApplication>()
    private val unavailable = app.getString(R.string.upgrade_store_unavailable)

    @Test
    fun withoutTheStoreBothPaywallsSaySoAndTheUserStaysFree() = runBlocking<Unit> {
        val intent = Intent(app, UpgradeV2Activity::class.java).putExtra("from", "oom_chat_popup")
        val v2 = Robolectric.buildActivity(UpgradeV2Activity::class.java, intent).setup().get()
        // The count must be exact: the screen has to show the price-unavailable text four times,
        // no more and no fewer.
        waitFor { v2.screenTexts().count { it == app.getString(R.string.upgrade_price_unavailable) } == 4 }
        // Restore goes to the real billing client, which finds no store service on this host.
        v2.requireViewById<View>(R.id.btn_restore).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == unavailable }

        val compose = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        waitFor { unavailable in compose.screenTexts() }
        assertFalse(app.subscriptionRepository.isPremium.first())
    }

    @Test
    fun cachedPlansShowWithPriceAndTrialAndNextAsksTheStoreForTheSelectedOne() {
        val db = Room.databaseBuilder(app, BillingLocalDb::class.java, "purchase_db").allowMainThreadQueries().build()
        // Prices are in micros: 29_990_000 / 1,000,000 = 29.99, shown as "$29.99". The weekly
        // offer's P3D and P1W are what the screens render as "3-day free trial" and "/ week".
        db.skuDetailsDao.insert(listOf(
            AugmentedSkuDetails("ralvitec.yearly", "subs", "$29.99", "Yearly", null, "y-token", 29_990_000, "USD", "P1Y", null, null),
            AugmentedSkuDetails("ralvitec.weekly.offer", "subs", "$4.99", "Weekly", null, "w-token", 4_990_000, "USD", "P1W", "t-token", "P3D"),
        ))
        db.close()
        val client = FakeBillingClient()
        // This must happen before the first activity is built; the fake records in queriedProducts
        // every product id it is asked for.
        app.billingRepository.playStoreBillingClient = client

        val v2 = Robolectric.buildActivity(UpgradeV2Activity::class.java).setup().get()
        waitFor { "$29.99" in v2.screenTexts() }
        v2.requireViewById<View>(R.id.switch_free_trial).performClick()
        waitFor { v2.screenTexts().containsAll(listOf("$4.99", "3-day free trial")) }
        v2.requireViewById<View>(R.id.view_iap2).performClick()
        v2.requireViewById<View>(R.id.tvNext).performClick()
        waitFor { client.queriedProducts.isNotEmpty() }
        // There must be exactly one query, for the yearly plan, so view_iap2 picks the yearly plan
        // even after the trial switch was flipped.
        assertEquals(listOf("ralvitec.yearly"), client.queriedProducts)

        val compose = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        waitFor { compose.screenTexts().containsAll(listOf("3-day free trial", "then $4.99 / week", "$29.99", "Yearly")) }
        assertTrue(compose.screenTexts().none { it == unavailable })
    }
}
