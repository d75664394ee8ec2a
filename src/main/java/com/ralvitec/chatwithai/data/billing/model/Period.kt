/*
 * Units of time DurationParser can attach to a parsed count.
 */
package com.ralvitec.chatwithai.data.billing.model

enum class Period {
    Year,
    Month,
    Week,
    Day;
}
