/*
 * Builds a schema 1 chat database file by hand with raw SQLite, then opens it through the app's
 * own provider so that Room runs the registered migrations, and checks that the old message and
 * the remaining count survive with the values the newer columns give them.
 */
package com.ralvitec.chatwithai.data

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.chatwithai.data.di.DataModule
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.data.local.MessageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatBotDatabaseMigrationTest {
    @Test
    fun aVersion1DatabaseOpensAtVersion5WithItsRows() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The file name must match the one the provider opens, or Room would create a new, empty
        // database; the parent directory may not exist yet in a fresh sandbox.
        val file = context.getDatabasePath("chatbot.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `messageType` TEXT NOT NULL)")
            v1.execSQL("CREATE TABLE `RemainingMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remainingCount` INTEGER NOT NULL)")
            v1.execSQL("INSERT INTO Message (text, lastUpdatedAt, messageType) VALUES ('hello', 1000, 'SENT')")
            v1.execSQL("INSERT INTO RemainingMessage (remainingCount) VALUES (7)")
            // Room reads user_version to decide which migrations to run, so 1 here starts them at
            // the first step; use closes the file before Room opens it.
            v1.version = 1
        }

        // The provider is the same one the app uses, so the migrations under test are exactly the
        // registered ones.
        val db = DataModule().provideChatBotDatabase(context)

        // Old messages fall into group 1, count as answered and carry no model key.
        assertEquals(
            listOf(MessageEntity(1, 1, "hello", 1000, MessageType.SENT, null, true, "")),
            db.messageDao.getMessages(1).first()
        )
        // The remaining count survives with its old value, 7.
        assertEquals(7, db.remainingMessageDao.getRemainingMessages().first())
        db.close()
    }
}
