package com.ralvitec.chatwithai.data.remote

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * The AI backend; its base URL is AppPreferences.aiEndpoint (see DataModule).
 */
interface APIService {
    /**
     * Form fields `prompt` and `token`; code 0 with the url of the picture drawn for the prompt.
     */
    @POST("text-to-image")
    suspend fun submitTextToImage(@Body body: MultipartBody): ImageBaseResponse

    /**
     * Form fields `image` and `token`; code 0 with the url of the enlarged picture.
     */
    @POST("enhance-image")
    suspend fun enhanceImage(@Body body: MultipartBody): ImageBaseResponse

    /**
     * Server-sent events: `data: {"choices":[{"delta":{"content":"..."}}]}` lines, then
     * `data: [DONE]`.
     */
    @Streaming
    @POST("v1/chat/completions")
    suspend fun chatCompletions(@Body request: ChatCompletionRequest): ResponseBody
}
