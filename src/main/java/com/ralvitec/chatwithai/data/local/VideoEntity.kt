package com.ralvitec.chatwithai.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A video the user played, kept for the video history tab.
 */
@Entity
data class VideoEntity(
    @PrimaryKey val filePath: String,
    val id: String,
    val title: String,
    val fileSize: Long,
    val duration: Long,
    val folderPath: String,
    val folderName: String,
    val lastUpdatedAt: Long
)
