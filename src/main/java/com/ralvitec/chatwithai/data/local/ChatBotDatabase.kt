/*
 * Declares the Room database over five entity tables, with one DAO for each area, and the
 * migrations that carry an installed schema from version 1 up to 5. Each migration only adds
 * tables or columns, so existing rows survive the upgrade. Room checks the migrated tables against
 * the entities when the database opens, so each migration's SQL has to produce exactly the
 * columns, types and keys the entities declare. Message type columns go through DataConverter.
 */
package com.ralvitec.chatwithai.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralvitec.chatwithai.data.local.dao.GroupMessageDao
import com.ralvitec.chatwithai.data.local.dao.MessageDao
import com.ralvitec.chatwithai.data.local.dao.RemainingMessageDao
import com.ralvitec.chatwithai.data.local.dao.SearchDao
import com.ralvitec.chatwithai.data.local.dao.VideoDao

@Database(
    entities = [MessageEntity::class, GroupMessage::class, RemainingMessage::class, VideoEntity::class, SearchHistory::class],
    version = 5,
    exportSchema = false
)
@TypeConverters(DataConverter::class)
abstract class ChatBotDatabase : RoomDatabase() {
    abstract val messageDao: MessageDao
    abstract val remainingMessageDao: RemainingMessageDao
    abstract val groupMessageDao: GroupMessageDao
    abstract val videoDao: VideoDao
    abstract val searchHistoryDao: SearchDao
}

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `GroupMessage` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT)")
        // Every message that existed before grouping is put in group 1.
        database.execSQL("ALTER TABLE Message ADD COLUMN groupId INTEGER NOT NULL DEFAULT(1)")
        // Messages stored before the model choice carry no model key.
        database.execSQL("ALTER TABLE Message ADD COLUMN modelChat TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Left nullable, so older rows read as NULL, which the MessageDao queries treat as text
        // messages (imageUrl IS NULL).
        database.execSQL("ALTER TABLE Message ADD COLUMN imageUrl TEXT")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Older rows default to 1, so they still match the hasResponse = 1 filters in MessageDao.
        database.execSQL("ALTER TABLE Message ADD COLUMN hasResponse INTEGER NOT NULL DEFAULT(1)")
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps this step from failing when the table is already there; filePath is
        // the key, so VideoDao's REPLACE insert overwrites a video saved under the same path.
        database.execSQL("CREATE TABLE IF NOT EXISTS `VideoEntity` (`filePath` TEXT NOT NULL , `title` TEXT NOT NULL, `id` TEXT NOT NULL, `folderPath` TEXT NOT NULL, `folderName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`filePath`))")
        // The keyword is the key, so searching the same word again replaces the old row with a
        // newer createdAt.
        database.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`keyword` TEXT NOT NULL , `createdAt` INTEGER NOT NULL, PRIMARY KEY(`keyword`))")
    }
}
