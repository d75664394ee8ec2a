package com.ralvitec.chatwithai.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A conversation; id 0 lets the database pick the next id.
 */
@Entity
data class GroupMessage(
    @PrimaryKey(autoGenerate = true) val id: Int
)
