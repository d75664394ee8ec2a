/*
 * Declares the Room database of store products and the user's entitlements, exposing one DAO per
 * table, and the migration from schema 1 to 2. Registering that migration lets an existing version
 * 1 file open with its rows kept.
 */
package unstatic.lib.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralvitec.chatwithai.data.billing.db.dao.AugmentedSkuDetailsDao
import com.ralvitec.chatwithai.data.billing.db.dao.EntitlementDao
import com.ralvitec.chatwithai.data.billing.db.model.AugmentedSkuDetails
import com.ralvitec.chatwithai.data.billing.db.model.Entitlement

/**
 * The store's products and the user's current entitlements ("purchase_db").
 */
@Database(entities = [AugmentedSkuDetails::class, Entitlement::class], version = 2, exportSchema = false)
abstract class BillingLocalDb : RoomDatabase() {
    abstract val entitlementDao: EntitlementDao
    abstract val skuDetailsDao: AugmentedSkuDetailsDao
}

/**
 * Version 2 keeps the free-trial offer of a product; version 1 rows have none.
 */
val MIGRATE_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The added columns are nullable with no default, so rows written before the upgrade read
        // both as null.
        database.execSQL("ALTER TABLE AugmentedSkuDetails ADD COLUMN freeTrialOfferToken TEXT")
        database.execSQL("ALTER TABLE AugmentedSkuDetails ADD COLUMN freeTrialPeriod TEXT")
    }
}
