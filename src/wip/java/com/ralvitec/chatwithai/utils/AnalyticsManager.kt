package com.ralvitec.chatwithai.utils

// Temporary placeholder while utils/AnalyticsManager.kt is not in the build (removed with it).
object AnalyticsManager {
    fun init() {}
}
