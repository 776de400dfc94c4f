/*
 * Describes a monthly or weekly budget period as a range from start (inclusive) to end
 * (exclusive). It also offers day-based membership checks, a step to the following period and a
 * mapping to the API's BudgetsItem.Type. Each variant is Parcelable by hand: writeToParcel writes
 * its one date field as a Serializable, and CREATOR reads that same single value back, so both
 * sides must change together.
 */
package io.jalvolia.core.main_menu.budget.domain

import android.os.Parcel
import android.os.Parcelable
import io.jalvolia.eliqmodels.budget.BudgetsItem
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth

sealed interface BudgetPeriod : Parcelable {

    data class Month(val month: YearMonth) : BudgetPeriod {

        override val start: LocalDateTime
            get() = month.atDay(1).atStartOfDay()

        /**
         * The end is midnight of the next month's first day, an exclusive bound, so the last day
         * of this month is fully covered.
         */
        override val end: LocalDateTime
            get() = month.plusMonths(1).atDay(1).atStartOfDay()

        /**
         * This is a zero-based index of the final day, so a 31-day month gives 30 and a 30-day
         * month gives 29.
         */
        override val lastDayIndex: Int
            get() = month.lengthOfMonth() - 1

        override fun contains(date: LocalDate): Boolean {
            // YearMonth equality also compares the year, so the same month in a different year
            // does not match.
            return YearMonth.from(date) == month
        }

        override fun toType(): BudgetsItem.Type {
            return BudgetsItem.Type.Monthly
        }

        override fun next(): Month {
            return Month(month.plusMonths(1))
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(month)
        }

        companion object CREATOR : Parcelable.Creator<Month> {
            override fun createFromParcel(parcel: Parcel): Month {
                return Month(parcel.readSerializable() as YearMonth)
            }

            override fun newArray(size: Int): Array<Month?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Week(val firstDay: LocalDate) : BudgetPeriod {

        override val start: LocalDateTime
            get() = firstDay.atStartOfDay()

        /**
         * The end is exclusive midnight seven days on, while lastDay is the inclusive sixth-day
         * offset used by contains.
         */
        override val end: LocalDateTime
            get() = firstDay.plusDays(7).atStartOfDay()

        val lastDay: LocalDate
            get() = firstDay.plusDays(6)

        /**
         * A week is always seven days, so the zero-based index of its final day is fixed at 6.
         */
        override val lastDayIndex: Int
            get() = 6

        override fun contains(date: LocalDate): Boolean {
            // Both bounds are inclusive, so firstDay and lastDay themselves count as inside the
            // week.
            if (date.isBefore(firstDay)) return false
            if (date.isAfter(lastDay)) return false
            return true
        }

        override fun toType(): BudgetsItem.Type {
            return BudgetsItem.Type.Weekly
        }

        override fun next(): Week {
            // No weekday alignment is enforced, so the next week starts exactly seven days after
            // whatever day firstDay is.
            return Week(firstDay.plusWeeks(1))
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(firstDay)
        }

        companion object CREATOR : Parcelable.Creator<Week> {
            override fun createFromParcel(parcel: Parcel): Week {
                return Week(parcel.readSerializable() as LocalDate)
            }

            override fun newArray(size: Int): Array<Week?> = arrayOfNulls(size)
        }
    }

    val start: LocalDateTime

    val end: LocalDateTime

    val lastDayIndex: Int

    fun next(): BudgetPeriod

    fun contains(date: LocalDate): Boolean

    fun isHappeningNow(): Boolean {
        // LocalDate.now() uses the system clock and default time zone, so the answer can change
        // around midnight or when the time zone changes.
        return contains(LocalDate.now())
    }

    fun toType(): BudgetsItem.Type
}
