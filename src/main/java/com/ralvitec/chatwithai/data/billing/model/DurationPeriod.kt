package com.ralvitec.chatwithai.data.billing.model

/**
 * A billing period such as 1 Week or 12 Month.
 */
data class DurationPeriod(val value: Int, val period: Period)
