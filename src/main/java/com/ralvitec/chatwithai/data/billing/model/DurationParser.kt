/*
 * Turns an ISO 8601 period such as "P1M" into a DurationPeriod with one count and one unit, or
 * null when the text doesn't match or has no count.
 */
package com.ralvitec.chatwithai.data.billing.model

import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.text.toIntOrNull

class DurationParser @Inject constructor() {
    private val pattern: Pattern by lazy {
        // The odd groups hold whole parts like "6M", and the even groups hold just their digits.
        // There is no time part, so matches() fails on "PT1H".
        Pattern.compile("^P((\\d*)Y)?((\\d*)M)?((\\d*)W)?((\\d*)D)?")
    }

    fun parse(iso8601Duration: String): DurationPeriod? {
        val matcher = pattern.matcher(iso8601Duration)
        if (!matcher.matches()) return null
        // Only the first unit found counts, in the order year, month, week, day. So "P1Y6M" gives
        // 1 Year, and "PY" has empty digits, so toIntOrNull returns null.
        return if (matcher.group(1) != null) {
            // Has "Y"
            DurationPeriod(matcher.group(2)?.toIntOrNull() ?: return null, Period.Year)
        } else if (matcher.group(3) != null) {
            // Has "M"
            DurationPeriod(matcher.group(4)?.toIntOrNull() ?: return null, Period.Month)
        } else if (matcher.group(5) != null) {
            // Has "W"
            DurationPeriod(matcher.group(6)?.toIntOrNull() ?: return null, Period.Week)
        } else if (matcher.group(7) != null) {
            // Has "D"
            DurationPeriod(matcher.group(8)?.toIntOrNull() ?: return null, Period.Day)
        } else {
            null
        }
    }
}
