/*
 * The outcome of submitTextImageQuestion: Success with the picture url, or one of two failure
 * shapes the caller branches on.
 */
package com.ralvitec.chatwithai.data.repositories

sealed class SubmitQuestionResult {
    data class Success(val url: String) : SubmitQuestionResult()

    /** The backend answered with a code other than 0. */
    data class Error(val code: Int) : SubmitQuestionResult()

    /** The request failed; message may be null. */
    data class ErrorException(val message: String?) : SubmitQuestionResult()
}
