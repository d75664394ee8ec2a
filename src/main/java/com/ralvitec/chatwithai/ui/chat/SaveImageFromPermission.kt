/*
 * Suspending pass-through that hands the image URL to the activity's saveImageToGallery.
 */
package com.ralvitec.chatwithai.ui.chat

internal suspend fun saveImageFromPermission(activity: ChatActivity, imageURL: String) {
    activity.saveImageToGallery(imageURL)
}
