/*
 * Tests whether a date falls within a point by comparing only the calendar fields that the point's
 * granularity keeps.
 */
package io.jalvolia.eliqmodels

import java.time.LocalDate
import java.time.YearMonth

infix fun LocalDate.isIn(point: DatePoint): Boolean {
    return when (point) {
        is DatePoint.DayResolution -> this == point.value
        is DatePoint.MonthResolution -> YearMonth.from(this) == point.value
        is DatePoint.YearResolution -> year == point.value
    }
}
