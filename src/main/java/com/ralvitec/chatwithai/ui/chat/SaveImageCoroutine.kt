/*
 * Saves an image by URL directly on Android 10 and later; older versions only get a storage
 * permission request.
 */
package com.ralvitec.chatwithai.ui.chat

import android.os.Build

suspend fun saveImage(activity: ChatActivity, imageURL : String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        activity.saveImageToGallery(imageURL)
    } else {
        // This branch saves nothing itself.
        activity.requestPermissionLauncher.launch(
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
}
