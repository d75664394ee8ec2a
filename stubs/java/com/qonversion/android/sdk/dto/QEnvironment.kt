/*
 * Stand-in for the Qonversion SDK's environments (not served).
 */
package com.qonversion.android.sdk.dto

enum class QEnvironment { Sandbox, Production }
