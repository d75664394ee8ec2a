/*
 * Direction of a chat message, stored by name through DataConverter.
 */
package com.ralvitec.chatwithai.data.local

enum class MessageType {
    RECEIVED,
    SENT
}
