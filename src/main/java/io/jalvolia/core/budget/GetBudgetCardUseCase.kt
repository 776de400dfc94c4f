package io.jalvolia.core.budget

import io.jalvolia.eliqmodels.budget.BudgetsItem.Type
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun formatDateRange(resolution: Type, periodStart: LocalDateTime): String {
    // "26 Feb - 03 Mar"
    // "February"
    return when (resolution) {
        Type.Weekly -> {
            // Only the weekday of periodStart is used; the week starts on the latest such day on
            // or before today.
            val fromDay = findStartOfCurrentWeek(periodStart)
            // This end is exclusive, so the label shows the day before it.
            val tillDay = fromDay.plusWeeks(1)
            val fmt = DateTimeFormatter.ofPattern("dd MMM")
            "${fmt.format(fromDay)} - ${fmt.format(tillDay.minusDays(1)) }"
        }
        Type.Monthly -> {
            val fmt = DateTimeFormatter.ofPattern("LLLL")
            fmt.format(LocalDate.now())
        }
    }
}

private fun findStartOfCurrentWeek(remoteWeekStart: LocalDateTime): LocalDate {
    var currentWeekStart = LocalDate.now()
    // Steps back at most six days, since every weekday recurs within seven.
    while (currentWeekStart.dayOfWeek != remoteWeekStart.dayOfWeek) {
        currentWeekStart = currentWeekStart.minusDays(1)
    }
    return currentWeekStart
}

fun allAreNull(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?
): Boolean {
    return first == null && second == null && third == null && fourth == null
}
