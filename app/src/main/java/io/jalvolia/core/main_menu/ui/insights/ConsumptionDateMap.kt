/*
 * Holds one consumption value at a point in time, stored as a serializable Date; it also accepts a
 * LocalDateTime and derives the local date, local time and an Energy from the stored value.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.utilities.extensions.toLegacyDate
import io.jalvolia.core.utilities.extensions.toLocalDate
import io.jalvolia.core.utilities.extensions.toLocalTime
import io.jalvolia.utils.Energy
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Date

data class ConsumptionDateMap constructor(
            val consumption: Double,
            val date: Date,
): Serializable {
    /**
     * Converts the time once, so date stays the only stored time field.
     */
    constructor(consumption: Double, date: LocalDateTime) : this(consumption, date.toLegacyDate())

    val localDate: LocalDate
        get() = date.toLocalDate()

    val localTime: LocalTime
        get() = date.toLocalTime()

    fun energy() = Energy(consumption)
}
