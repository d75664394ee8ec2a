/*
 * Request and reply shapes for the chat completions call: askAI builds a ChatCompletionRequest and
 * parses each streamed line into a ChatCompletionChunk with Gson, reading only the first choice's
 * delta content.
 */
package com.ralvitec.chatwithai.data.remote

/**
 * role is "user" for the user's messages and "assistant" for the answers.
 */
data class ChatCompletionMessage(val role: String, val content: String)

data class ChatCompletionRequest(
    val model: String,
    val messages: List<ChatCompletionMessage>,
    val stream: Boolean = true
)

/**
 * One streamed event; delta.content is the next part of the answer.
 */
data class ChatCompletionChunk(val choices: List<Choice>) {
    data class Choice(val delta: Delta)

    data class Delta(val content: String?)
}
