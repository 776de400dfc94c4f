/*
 * Holds a card expiry month and year, parses it from and formats it to the "MM/YY" text form.
 */
package io.jalvolia.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.Month
import java.time.Year
import java.time.format.DateTimeFormatter

@Parcelize
data class PaymentCardExpiryDate(
    val month: Month,
    val year: Year,
) : Parcelable {
    constructor(month: String, year: String) : this(Month.of(month.toInt()), Year.of(year.toInt()))

    /**
     * Pads the month and takes the year's last two digits, so March 2027 gives "03/27".
     */
    fun format() = "${month.value.toString().padStart(2, '0')}/${year.format(DateTimeFormatter.ofPattern("yy"))}"

    companion object {
        /**
         * Returns null unless the whole input is two digits, a slash and two digits with month
         * 01–12; "07/29" gives July 2029.
         */
        fun fromMmYyString(string: CharSequence): PaymentCardExpiryDate? {
            val regex = "([0-9]{2})/([0-9]{2})".toRegex()
            val result = regex.matchEntire(string) ?: return null

            val monthAsNumber = result.groupValues[1].toInt()

            if (monthAsNumber !in 1..12) return null

            // Two-digit years map to 2000–2099.
            val yearAsNumber = result.groupValues[2].toInt() + 2000

            return PaymentCardExpiryDate(Month.of(monthAsNumber), Year.of(yearAsNumber))
        }
    }
}
