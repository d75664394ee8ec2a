/*
 * Shows a long "Saved to Photos" toast; the body never suspends.
 */
package com.ralvitec.chatwithai.ui.chat

import android.widget.Toast

suspend fun showSavedToast(activity: ChatActivity) {
    Toast.makeText(activity, "Saved to Photos", Toast.LENGTH_LONG).show()
}
