/*
 * One saved search word, unique by keyword, with its creation time used for ordering.
 */
package com.ralvitec.chatwithai.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchHistory(
    @PrimaryKey val keyword: String,
    val createdAt: Long
)
