/*
 * Enum of three tabs, each holding the string resource id of its title, annotated on both
 * parameter and field.
 */
package com.ralvitec.chatwithai.ui.video

import androidx.annotation.StringRes
import com.ralvitec.chatwithai.R

enum class VideoFeatureTab(@param:StringRes @field:StringRes val titleResId: Int) {
    Video(R.string.videos),
    Folder(R.string.folder),
    History(R.string.history_tab_title)
}
