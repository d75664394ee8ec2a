/*
 * Stores MessageType as its enum name; any other stored string, including an empty one, reads back
 * as SENT.
 */
package com.ralvitec.chatwithai.data.local

import androidx.room.TypeConverter

object DataConverter {
    @TypeConverter
    fun messageTypeToString(messageType: MessageType): String {
        return messageType.name
    }

    @TypeConverter
    fun stringToMessageType(messageType: String): MessageType {
        return if (messageType == "RECEIVED") MessageType.RECEIVED else MessageType.SENT
    }
}
