/*
 * Shows a generic long-duration failure toast on the given chat activity.
 */
package com.ralvitec.chatwithai.ui.chat

import android.widget.Toast

internal fun showSaveImageFailedToast(activity: ChatActivity) {
    Toast.makeText(activity, "Something wrong!", Toast.LENGTH_LONG).show()
}
