/*
 * States of the enhancement screen. Every state after NoPhoto carries the picked photo's cache
 * path, and Enhanced adds the path of the result.
 */
package com.ralvitec.chatwithai.ui.photo_ai

sealed class PhotoAIScreenState {
    /** No photo picked yet. */
    object NoPhoto : PhotoAIScreenState()

    data class PhotoSelected(val imagePath: String) : PhotoAIScreenState()

    data class Enhancing(val imagePath: String) : PhotoAIScreenState()

    data class Enhanced(val imagePath: String, val enhancedPath: String) : PhotoAIScreenState()
}
