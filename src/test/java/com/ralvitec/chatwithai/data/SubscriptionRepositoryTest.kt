/*
 * Checks that SubscriptionRepository's premium flag follows the entitlement table: it is false
 * while the table is empty and true once an entitlement row is inserted.
 */
package com.ralvitec.chatwithai.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.chatwithai.data.billing.db.model.Entitlement
import com.ralvitec.chatwithai.data.repositories.SubscriptionRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unstatic.lib.db.BillingLocalDb

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionRepositoryTest {
    @Test
    fun premiumOnlyWithACurrentEntitlement() = runBlocking<Unit> {
        // Without allowMainThreadQueries, Room rejects queries made on the main thread, and that
        // is the thread the Robolectric test runs on.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BillingLocalDb::class.java)
            .allowMainThreadQueries()
            .build()
        // The repository reads the same DAOs the test writes through, so the insert below is
        // visible to it.
        val repository = SubscriptionRepository(db.skuDetailsDao, db.entitlementDao)

        assertFalse(repository.isPremium.first())
        db.entitlementDao.insert(Entitlement("ralvitec.yearly", "subs", "purchase-token", null, false))
        assertTrue(repository.isPremium.first())
        db.close()
    }
}
