package com.ralvitec.chatwithai.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The free-message quota: a single row.
 */
@Entity
data class RemainingMessage(
    val remainingCount: Int,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
