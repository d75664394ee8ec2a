package com.ralvitec.chatwithai.data.remote

/**
 * code 0 means success; url then points at the picture.
 */
data class ImageBaseResponse(
    val code: Int,
    val url: String
)
