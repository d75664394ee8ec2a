/*
 * Enumerates the orderings a video list can be sorted by.
 */
package com.ralvitec.chatwithai.ui.video.tabs.video

enum class VideoSortOrder {
    TIME_ADDED,
    MOST_PLAYED,
    DURATION,
    NAME
}
