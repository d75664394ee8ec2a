/*
 * Tests MessageRepository against a local AI backend server and an in-memory Room database, wired
 * as the app wires them but with the endpoint set to the server's URL. The message DAO is wrapped
 * by delegation, so every chunk appended to a streamed answer is recorded and the stream can be
 * compared with the stored text. Each test gets a new server and a new database, and tearDown
 * closes both.
 */
package com.ralvitec.chatwithai.data

import aibackend.AiBackendServer
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ralvitec.chatwithai.data.di.DataModule
import com.ralvitec.chatwithai.data.local.AppPreferences
import com.ralvitec.chatwithai.data.local.ChatBotDatabase
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.data.local.MessageType
import com.ralvitec.chatwithai.data.local.dao.MessageDao
import com.ralvitec.chatwithai.data.repositories.MessageRepository
import com.ralvitec.chatwithai.data.repositories.SubmitQuestionResult
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageRepositoryTest {
    private lateinit var server: AiBackendServer
    private lateinit var db: ChatBotDatabase
    private lateinit var repository: MessageRepository
    /**
     * The wrapped DAO fills this list in arrival order, one entry per streamed chunk.
     */
    private val streamedParts = mutableListOf<String>()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        server = AiBackendServer.start()
        AppPreferences.preferences = context.getSharedPreferences("GPTRalviTec", Context.MODE_PRIVATE)
        // This is written before the API service is created, so anything it reads from preferences
        // already points at this server.
        AppPreferences.aiEndpoint = server.url()
        db = Room.inMemoryDatabaseBuilder(context, ChatBotDatabase::class.java).build()
        // Only appendNewMsgContent is overridden; every other call goes straight to Room's DAO by
        // delegation.
        val messageDao = object : MessageDao by db.messageDao {
            override suspend fun appendNewMsgContent(msgId: Int, addedContent: String) {
                streamedParts += addedContent
                // The part is recorded first and then forwarded, so the stored text is built from
                // exactly the recorded parts.
                db.messageDao.appendNewMsgContent(msgId, addedContent)
            }
        }
        repository = MessageRepository(messageDao, db.remainingMessageDao, db.groupMessageDao, DataModule().provideAPIService())
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun theFreeMessageQuotaIsSeededOnce() = runBlocking<Unit> {
        // A fresh database has no quota yet, which reads as 0.
        assertEquals(0, repository.getRemainingMessages().first())
        repository.configRemainingMessage(5)
        // The second call must not overwrite the first, so the quota stays at 5.
        repository.configRemainingMessage(9)
        assertEquals(5, repository.getRemainingMessages().first())
    }

    @Test
    fun deletingAGroupRemovesItsMessages() = runBlocking<Unit> {
        val first = repository.createGroup()
        val second = repository.createGroup()
        for (group in listOf(first, second)) {
            // One message per group, so each group can show up in the grouping list.
            repository.addMessage(MessageEntity(groupId = group, text = "hi", lastUpdatedAt = 1, messageType = MessageType.SENT, modelChat = "gpt-4omini"))
        }
        repository.deleteGroupMessage(first)
        assertEquals(emptyList<MessageEntity>(), repository.getMessages(first).first())
        assertEquals(listOf(second), repository.getMessageGrouping().first().map { it.groupId })
    }

    @Test
    fun aPromptsAnswerIsStreamedIntoTheMessageTable() = runBlocking<Unit> {
        val group = repository.createGroup()
        val answerId = repository.askAI(group, "What is Room?", "gpt-4omini", emptyList())

        val (question, answer) = repository.getMessages(group).first()
        assertEquals(listOf(MessageType.SENT, MessageType.RECEIVED), listOf(question.messageType, answer.messageType))
        assertEquals(answerId, answer.id)
        // More than one part shows that the answer arrived in chunks and not in one write.
        assertTrue(streamedParts.size > 1)
        // The stored answer is the parts joined in order; parts "ab" and "c" give "abc".
        assertEquals(streamedParts.joinToString(""), answer.text)
        assertTrue(answer.text, answer.text.startsWith("gpt-4omini read your message \"What is Room?\""))
        assertTrue(question.hasResponse && answer.hasResponse)
    }

    @Test
    fun aTextToImagePromptGivesAPictureThatEnhancesToTwiceItsSize() = runBlocking<Unit> {
        // A successful answer carries a URL on the local server, and its bytes are copied into a
        // temporary file.
        val url = (repository.submitTextImageQuestion("a red fox") as SubmitQuestionResult.Success).url
        val picture = File.createTempFile("picture", ".png").apply { writeBytes(URL(url).readBytes()) }

        val enhanced = repository.enhanceImage(picture)

        assertEquals(0, enhanced.code)
        // Enhancing must double the width; a 256-pixel-wide picture comes back 512 wide.
        assertEquals(ImageIO.read(picture).width * 2, ImageIO.read(URL(enhanced.url)).width)
    }

    @Test
    fun anEmptyPromptGivesAnErrorAndLeavesTheAnswerUnanswered() = runBlocking<Unit> {
        assertEquals(SubmitQuestionResult.Error(400), repository.submitTextImageQuestion(""))

        val group = repository.createGroup()
        // askAI throws for a blank prompt, and runCatching keeps the exception so its HTTP code
        // can be checked.
        val error = runCatching { repository.askAI(group, " ", "gpt-4omini", emptyList()) }.exceptionOrNull()
        assertEquals(400, (error as HttpException).code())
        // The question and the answer row both stay in the group with hasResponse false, so a
        // failed request leaves two unanswered rows.
        assertEquals(listOf(false, false), repository.getMessages(group).first().map { it.hasResponse })
    }
}
