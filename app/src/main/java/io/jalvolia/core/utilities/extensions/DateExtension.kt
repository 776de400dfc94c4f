/*
 * Converts between legacy Date and java.time types using the device's default time zone. It also
 * lists the days of a month and steps a date-time forward by a number of slots for a Resolution.
 */
package io.jalvolia.core.utilities.extensions

import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.insights.Resolution.*

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId

import java.util.ArrayList
import java.util.Date

fun Date.toLocalDateTime() = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
fun Date.toLocalDate() = this.toLocalDateTime().toLocalDate()
fun Date.toLocalTime() = this.toLocalDateTime().toLocalTime()

/**
 * Inverse of toLocalDateTime; atZone shifts a local time that falls in a daylight-saving gap, so a
 * round trip can differ there.
 */
fun LocalDateTime.toLegacyDate() = Date.from(this.atZone(ZoneId.systemDefault()).toInstant())

fun YearMonth.getDays(): List<LocalDate> {
    // A 30-day month gives 30 entries, day 1 through day 30, in order.
    val days = ArrayList<LocalDate>(lengthOfMonth())
    for (i in 0 until lengthOfMonth()) {
        days.add(atDay(1).plusDays(i.toLong()))
    }
    return days
}

fun LocalDateTime.plusIndex(resolution: Resolution, index: Int): LocalDateTime {
    return when (resolution) {
        // Sub-hour resolutions multiply the index by the slot length in minutes, so FOURTH_HOUR
        // with index 3 adds 45 minutes.
        TENTH_HOUR -> this.plusMinutes(index * 6L)
        FOURTH_HOUR -> this.plusMinutes(index * 15L)
        HALF_HOUR -> this.plusMinutes(index * 30L)
        HOUR -> this.plusHours(index.toLong())
        DAY -> this.plusDays(index.toLong())
        WEEK -> this.plusDays(7L)
        MONTH -> this.plusMonths(index.toLong())
        YEAR -> this.plusYears(1L)
        MONTH_PLUS -> this.plusDays(28L)
    }
}
