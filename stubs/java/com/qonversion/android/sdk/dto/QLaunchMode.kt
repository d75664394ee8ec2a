/*
 * Stand-in for the Qonversion SDK's launch modes (not served).
 */
package com.qonversion.android.sdk.dto

enum class QLaunchMode { Analytics, SubscriptionManagement }
