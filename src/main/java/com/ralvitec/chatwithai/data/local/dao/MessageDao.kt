/*
 * Reads and edits the Message table. Flow queries emit again whenever the table changes and feed
 * lists and counts, while suspend functions do one-off reads and writes. Time windows on
 * lastUpdatedAt split messages into two sets: received image messages (imageUrl set) and sent
 * plain messages (no imageUrl, hasResponse 1).
 */
package com.ralvitec.chatwithai.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ralvitec.chatwithai.data.local.MessageEntity
import com.ralvitec.chatwithai.data.local.MessageType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.Calendar

import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

    @Query("SELECT * FROM Message WHERE groupId =:groupId ORDER BY lastUpdatedAt")
    fun getMessages(groupId: Int): Flow<List<MessageEntity>>

    /**
     * The inner join keeps only messages whose groupId matches an existing GroupMessage row,
     * across all groups, oldest first.
     */
    @Query("SELECT Message.* FROM Message, GroupMessage WHERE  Message.groupId = GroupMessage.id ORDER BY Message.lastUpdatedAt ASC")
    fun getMessageGrouping(): Flow<List<MessageEntity>>

    @Query("SELECT count(id) FROM Message WHERE groupId =:groupId")
    fun getTotalMessages(groupId: Int): Flow<Int>

    /**
     * BETWEEN includes both ends of the range; by default only RECEIVED rows are matched.
     */
    @Query("SELECT * FROM Message WHERE messageType =:messageType and imageUrl IS NOT NULL and lastUpdatedAt BETWEEN :startRange AND :endRange ORDER BY lastUpdatedAt")
    suspend fun getReceivedImageMsg(
        startRange: Long,
        endRange: Long,
        messageType: MessageType = MessageType.RECEIVED
    ): List<MessageEntity>

    /**
     * Returns null when no sent text message with a response exists yet.
     */
    @Query("SELECT lastUpdatedAt FROM Message WHERE messageType =:messageType and imageUrl IS NULL and hasResponse = 1 ORDER BY lastUpdatedAt DESC LIMIT 1")
    suspend fun getLatestSentAIMsgTime(messageType: MessageType = MessageType.SENT): Long?

    @Query("SELECT * FROM Message WHERE messageType =:messageType and imageUrl IS NULL and hasResponse = 1 and lastUpdatedAt BETWEEN :startRange AND :endRange ORDER BY lastUpdatedAt")
    suspend fun getSentNormalMsg(
        startRange: Long,
        endRange: Long,
        messageType: MessageType = MessageType.SENT
    ): List<MessageEntity>

    /**
     * With REPLACE, an entity whose id already exists overwrites that message. The returned row id
     * can be passed to the update methods below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMessage(messageEntity: MessageEntity): Long

    @Query("UPDATE Message SET text=:content WHERE id =:msgId")
    suspend fun updateMsgContent(msgId: Int, content: String)

    /**
     * The Boolean is stored as 0 or 1, which matches the hasResponse = 1 filters above.
     */
    @Query("UPDATE Message SET hasResponse=:hasResponse WHERE id =:msgId")
    suspend fun updateMsgResponseState(msgId: Int, hasResponse: Boolean)

    /**
     * Concatenates inside SQL, so a streamed reply grows without a read-modify-write; for example,
     * text "Hel" plus "lo" becomes "Hello".
     */
    @Query("UPDATE Message SET text=(text||:addedContent) WHERE id =:msgId")
    suspend fun appendNewMsgContent(msgId: Int, addedContent: String)

    @Query("SELECT count(id) FROM Message")
    suspend fun getTotalMessage(): Int

    @Query("SELECT count(id) FROM Message WHERE messageType =:messageType and groupId =:groupId")
    fun getTotalMessagesCount(groupId: Int, messageType: MessageType): Flow<Int>

    /**
     * The default window starts N hours before the call, where N is the remote config value
     * "limit_art_per_hours". For example, N = 24 at 15:00 counts received image messages from
     * 15:00 the day before. Defaults are evaluated once per call, so the range of the returned
     * Flow does not slide as it emits again. If the value is 0, the window starts at the moment of
     * the call.
     */
    @Query("SELECT count(id) FROM Message WHERE messageType =:messageType and imageUrl IS NOT NULL and lastUpdatedAt BETWEEN :startRange AND :endRange")
    fun getTotalArtImageMsg(
        startRange: Long = Calendar.getInstance().apply {
            add(
                Calendar.HOUR_OF_DAY,
                -FirebaseRemoteConfig.getInstance().getLong("limit_art_per_hours").toInt()
            )
        }.timeInMillis,
        endRange: Long = System.currentTimeMillis(),
        messageType: MessageType = MessageType.RECEIVED
    ): Flow<Int>

    /**
     * Removes all of a group's messages; the GroupMessage row itself is deleted through
     * GroupMessageDao.
     */
    @Query("DELETE FROM Message WHERE groupId =:groupId")
    suspend fun deleteMessageByGroupId(groupId: Int)

    @Query("DELETE FROM Message WHERE id =:messageId")
    suspend fun deleteMessageById(messageId: Int)
}
