/*
 * Models a point in time at day, month or year granularity. Each point gives its period as a pair
 * of its first day and the first day after it. For month and year points, resolution is the next
 * finer unit. The companion's from picks the finest granularity the supplied numbers allow.
 */
package io.jalvolia.eliqmodels

import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth

sealed interface DatePoint {

    val resolution: Resolution

    val dateRange: Pair<LocalDate, LocalDate>

    data class DayResolution(val value: LocalDate) : DatePoint {
        override val resolution: Nothing
            get() = error("Not supported yet!")

        override val dateRange = value to value.plusDays(1L)
    }

    data class MonthResolution(val value: YearMonth) : DatePoint {
        override val resolution = Resolution.DAY

        /**
         * A February value gives the first of February paired with the first of March.
         */
        override val dateRange: Pair<LocalDate, LocalDate>
            get() = value.atDay(1).let { start -> start to start.plusMonths(1L) }
    }

    data class YearResolution(val value: Int) : DatePoint {
        override val resolution: Resolution
            get() = Resolution.MONTH

        override val dateRange: Pair<LocalDate, LocalDate>
            get() = LocalDate.of(value, Month.JANUARY, 1).let { first ->
                first to first.plusYears(1L)
            }
    }

    companion object {
        fun from(year: Int, monthNumber: Int?, dayNumber: Int?): DatePoint {
            // The month is counted from zero, so 0 becomes January. Without a month, the day is
            // ignored and a YearResolution results. Month.of and LocalDate.of throw on
            // out-of-range values.
            return monthNumber?.let { Month.of(monthNumber + 1) }?.let { month ->
                dayNumber?.let { day ->
                    return LocalDate.of(year, month, day).run(::DayResolution)
                }
                YearMonth.of(year, month).run(::MonthResolution)
            } ?: YearResolution(year)
        }
    }
}
