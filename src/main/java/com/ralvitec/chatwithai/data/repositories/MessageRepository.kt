/*
 * Connects the screens to the Room DAOs and to the AI backend. Chat goes through askAI, which
 * writes a question row and an empty answer row, streams the reply into the answer row part by
 * part, and then marks both rows as answered, so a screen observing getMessages sees the answer
 * grow. Picture work sends multipart forms through APIService; submitTextImageQuestion turns every
 * outcome into a SubmitQuestionResult, while enhanceImage lets exceptions reach its caller. The
 * free-message quota is set once by configRemainingMessage and then changed by
 * increaseRemainingMessage or updateRemainingMessagesCount.
 */
package com.ralvitec.chatwithai.data.repositories

import android.util.Log
import com.google.gson.Gson
import com.ralvitec.chatwithai.data.local.GroupMessage
import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.data.local.MessageType
import com.ralvitec.chatwithai.data.local.RemainingMessage
import com.ralvitec.chatwithai.data.local.dao.GroupMessageDao
import com.ralvitec.chatwithai.data.local.dao.MessageDao
import com.ralvitec.chatwithai.data.local.dao.RemainingMessageDao
import com.ralvitec.chatwithai.data.remote.APIService
import com.ralvitec.chatwithai.data.remote.ChatCompletionChunk
import com.ralvitec.chatwithai.data.remote.ChatCompletionMessage
import com.ralvitec.chatwithai.data.remote.ChatCompletionRequest
import com.ralvitec.chatwithai.data.remote.ImageBaseResponse
import java.io.EOFException
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MessageRepository @Inject constructor(
    val messageDao: MessageDao,
    val remainingMessageDao: RemainingMessageDao,
    val groupMessageDao: GroupMessageDao,
    private val apiService: APIService,
) {
    /**
     * One Gson instance is reused to parse every streamed chunk in askAI.
     */
    private val gson = Gson()

    suspend fun addMessage(entity: MessageEntity): Long {
        return messageDao.addMessage(entity)
    }

    /**
     * Inserts a quota row holding count only when getRemainingMessageConfig returns 0.
     * RemainingMessage(count) leaves id at 0, so Room assigns the row id.
     */
    suspend fun configRemainingMessage(count: Int) {
        val existing = remainingMessageDao.getRemainingMessageConfig()
        // Only insert the configuration when none is stored yet
        if (existing == 0) {
            Log.e("@@@XXX", "addConfig = $count")
            val message = RemainingMessage(count)
            remainingMessageDao.addConfig(message)
        }
    }

    suspend fun createGroup(): Int {
        val group = GroupMessage(0)
        val rowId = groupMessageDao.addMessageGroup(group)
        // The row id is narrowed from Long to Int. An id above Int.MAX_VALUE wraps, so 2147483648
        // becomes -2147483648.
        return rowId.toInt()
    }

    /**
     * Uploads the picture; code 0 comes with the url of the enlarged copy.
     */
    suspend fun enhanceImage(imageFile: File): ImageBaseResponse {
        // The file becomes the request body with a wildcard image media type. The part below sends
        // it under the field name image, with the file's own name as the filename.
        val imageBody = imageFile.asRequestBody("image/*".toMediaType())

        // Unlike submitTextImageQuestion, nothing here catches errors. An unreadable file or a
        // network failure propagates to the caller, and a non-zero code is returned unchanged.
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM) // Đặt kiểu nội dung là multipart/form-data
        bodyBuilder.addPart(
            MultipartBody.Part.createFormData("image", imageFile.name, imageBody)
        )
        bodyBuilder.addFormDataPart("token", "eyJzdWIiOiIyMzQyZmczNHJ0MzR0MzQiLCJuYW1lIjoiSm9objM0NTM0NT")
        val body = bodyBuilder.build()

        // The upload runs on the IO dispatcher, so the calling thread is not blocked.
        return withContext(Dispatchers.IO) {
            apiService.enhanceImage(body)
        }
    }

    suspend fun deleteGroupMessage(idGroupToDelete: Int) {
        // The group row is deleted before its messages. If the second call throws, the group is
        // already gone.
        groupMessageDao.deleteGroupMessage(idGroupToDelete)
        messageDao.deleteMessageByGroupId(idGroupToDelete)
    }

    /**
     * The free messages left; 0 until a quota is stored.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getRemainingMessages(): Flow<Int> {
        return remainingMessageDao.getRemainingMessages().mapLatest { it ?: 0 }
    }

    /** Adds extra (negative to take away) to the free messages left. */
    suspend fun increaseRemainingMessage(extra: Int) = remainingMessageDao.increaseRemainingMessageCount(extra)

    suspend fun updateRemainingMessagesCount(count: Int) = remainingMessageDao.updateRemainingMessagesCount(count)

    fun getMessages(groupId: Int): Flow<List<MessageEntity>> = messageDao.getMessages(groupId)

    /** The messages of every conversation, for the history screen. */
    fun getMessageGrouping(): Flow<List<MessageEntity>> = messageDao.getMessageGrouping()

    suspend fun deleteMessageById(messageId: Int) = messageDao.deleteMessageById(messageId)

    /** Pictures received within the last `limit_art_per_hours` hours (Remote Config). */
    fun getTotalArtImageMsg(): Flow<Int> = messageDao.getTotalArtImageMsg()

    /**
     * Asks the backend to draw a picture for prompt. For example, code 0 with url u gives
     * Success(u), code 3 gives Error(3), and a timeout or a response that cannot be parsed gives
     * ErrorException with that exception's message.
     */
    suspend fun submitTextImageQuestion(prompt: String): SubmitQuestionResult {
        try {
            val bodyBuilder = MultipartBody.Builder()
            bodyBuilder.setType(MultipartBody.FORM) // Đặt kiểu nội dung là multipart/form-data
            bodyBuilder.addFormDataPart("prompt", prompt)
            bodyBuilder.addFormDataPart("token", "eyJzdWIiOiIyMzQyZmczNHJ0MzR0MzQiLCJuYW1lIjoiSm9objM0NTM0NT")
            val body = bodyBuilder.build()

            val response = apiService.submitTextToImage(body)

            // Only code 0 counts as success. Any other code is returned as an Error carrying that
            // code.
            if (response.code == 0) {
                return SubmitQuestionResult.Success(response.url)
            }
            return SubmitQuestionResult.Error(response.code)
        } catch (e: Exception) {
            // Any exception, including network failures, becomes an ErrorException result, whose
            // message may be null.
            e.printStackTrace()
            return SubmitQuestionResult.ErrorException(e.message)
        }
    }

    /**
     * Stores the question and an empty answer in the group, then appends each part of the answer
     * as the backend streams it. Both are marked answered when the stream ends; on an error they
     * stay unanswered and the error is thrown. Returns the answer's id.
     */
    suspend fun askAI(groupId: Int, prompt: String, modelKey: String, history: List<MessageEntity>): Int {
        // The question starts with hasResponse false. The answer copied from it inherits that
        // flag, so both rows stay unanswered until the stream finishes.
        val question = MessageEntity(
            groupId = groupId,
            text = prompt,
            lastUpdatedAt = System.currentTimeMillis(),
            messageType = MessageType.SENT,
            hasResponse = false,
            modelChat = modelKey
        )
        val questionId = messageDao.addMessage(question).toInt()
        // One millisecond later, so the answer sorts after its question.
        val answer = question.copy(text = "", lastUpdatedAt = question.lastUpdatedAt + 1, messageType = MessageType.RECEIVED)
        // copy keeps id 0 from question, so Room gives the answer its own generated id instead of
        // replacing the question row.
        val answerId = messageDao.addMessage(answer).toInt()
        // history is sent in its given order. SENT rows become user turns, every other type
        // becomes an assistant turn, and prompt is appended last as a user turn. For example,
        // history [SENT hi, RECEIVED hello] with prompt how sends user hi, assistant hello, user
        // how.
        val messages = history.map {
            ChatCompletionMessage(if (it.messageType == MessageType.SENT) "user" else "assistant", it.text)
        } + ChatCompletionMessage("user", prompt)
        // Reading the stream blocks on the socket, so it runs on the IO dispatcher. use closes the
        // response body whether the loop ends at [DONE] or throws.
        withContext(Dispatchers.IO) {
            apiService.chatCompletions(ChatCompletionRequest(modelKey, messages)).use { body ->
                val source = body.source()
                while (true) {
                    // A null line means the stream closed without [DONE]. Throwing here skips the
                    // updates below, so a cut-off answer is never marked complete.
                    val line = source.readUtf8Line() ?: throw EOFException("the answer ended before [DONE]")
                    // Blank separator lines and any other event fields are skipped; only data
                    // lines carry content.
                    if (!line.startsWith("data:")) continue
                    // For example, data: {"choices":[{"delta":{"content":"Hi"}}]} leaves only the
                    // JSON once the prefix and spaces are removed, and that JSON yields the part
                    // Hi.
                    val data = line.removePrefix("data:").trim()
                    if (data == "[DONE]") break
                    // Only the first choice is read. An empty choices list, a null delta or null
                    // content gives null, and null or empty parts are not written.
                    val part = gson.fromJson(data, ChatCompletionChunk::class.java).choices.firstOrNull()?.delta?.content
                    if (!part.isNullOrEmpty()) messageDao.appendNewMsgContent(answerId, part)
                }
            }
        }
        // Reached only after [DONE]. The question is marked before the answer, and the answer's id
        // is returned to the caller.
        messageDao.updateMsgResponseState(questionId, true)
        messageDao.updateMsgResponseState(answerId, true)
        return answerId
    }
}
