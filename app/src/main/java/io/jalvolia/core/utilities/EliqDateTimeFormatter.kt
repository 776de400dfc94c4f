/*
 * Converts between API date-time strings, Date, LocalDate and LocalDateTime values and display
 * strings. Each private getter builds a new formatter on every call, so no formatter instance is
 * shared between calls. String inputs first go through getFormattedDateObject, which reads only
 * the leading "yyyy-MM-dd'T'HH:mm:ss" part. Most methods that take a String return that input
 * unchanged when the parse fails. Numeric formats use the device locale, which is read once when
 * the object is first used, while the named-month and weekday formatters use longDatesLocale.
 */
package io.jalvolia.core.utilities

import android.os.Build
import io.jalvolia.core.utilities.extensions.isNotNullAndEmpty
import io.jalvolia.core.utilities.extensions.toLegacyDate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object EliqDateTimeFormatter {
    //To determine the device Locale use `Locale.getDefault()`
    private val locale: Locale = Locale.getDefault()

    /**
     * SimpleDateFormat accepts the pattern letter X only from API 24, so older devices use Z
     * instead; at +2 hours X writes "+02:00" and Z writes "+0200".
     */
    private fun getTimeZoneFormatter(): SimpleDateFormat {
        val FORMAT_WITH_TIMEZONE: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) "yyyy-MM-dd'T'HH:mm:ssXXX"
            else "yyyy-MM-dd'T'HH:mm:ssZZZ"
        return SimpleDateFormat(FORMAT_WITH_TIMEZONE, locale)
    }

    // date with time and without time zone (e.g. "2021-07-28T14:46:59.973798+02:00" => "2021-07-28T14:46:59")
    private fun getFullDateTimeFormatter() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)

    // date with no time and no time zone (e.g. "2021-08-05")
    private fun getApiDateFormatter(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd")

    //date with month name as dd MMMM (e.g. "12 August")
    private fun getDayMonthNameFormatter(): SimpleDateFormat =
        SimpleDateFormat("dd MMMM", longDatesLocale)

    // date in no-time format like "dd/MM/yyyy" (e.g. "05/08/2021")
    private fun getFullDateFormatter(): SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", locale)

    private fun getHourMinuteFormatter(): SimpleDateFormat = SimpleDateFormat("HH:mm", locale)

    // a locale-aware short date
    private fun getDateShortLocaleDependent(): DateFormat =
        DateFormat.getDateInstance(DateFormat.SHORT, locale)

    //date in format 'dd MMMM yyyy', e.g. 01 August 2020
    private const val dayMonthYearNameFullPattern: String = "dd MMMM yyyy"
    private fun getDayMonthYearNameFullFormatterSimple(): SimpleDateFormat =
        SimpleDateFormat(dayMonthYearNameFullPattern, longDatesLocale)

    //date with full month name as 'LLLL yyyy', e.g. August 2020
    private fun getMonthYearNameFullFormatter(): SimpleDateFormat =
        SimpleDateFormat("LLLL yyyy", longDatesLocale)

    //date with full month name as MMMM, e.g. August
    private fun getMonthNameFullFormatter(): SimpleDateFormat =
        SimpleDateFormat("LLLL", longDatesLocale)

    // weekday with day and month name, e.g. Wednesday, 12 August
    private fun getWeekdayDayMonthFormatter(): SimpleDateFormat =
        SimpleDateFormat("EEEE, d MMMM", longDatesLocale)

    /**
     * This is a getter rather than a stored value, so each read builds a new formatter that uses
     * the current longDatesLocale.
     */
    private val yearFormatter: SimpleDateFormat
        get() = SimpleDateFormat("yyyy", longDatesLocale)

    // this should take a value from <translationLocale> const (e.g "en-GB"), otherwise fallback to Locale.getDefault()
    private val translationLocale: List<String> =
        "en-GB".split("-")
    /**
     * Splitting "en-GB" gives ["en", "GB"], so this becomes Locale("en", "GB"). The device locale
     * is used only when the first or the last part is blank. Because this is a var, it can be
     * replaced at run time, and formatters built after that use the new value.
     */
    var longDatesLocale: Locale = translationLocale.run {
        val language = this.firstOrNull()
        val country = this.lastOrNull()
        if (language.isNullOrBlank() || country.isNullOrBlank()) locale
        else java.util.Locale(translationLocale.first(), translationLocale.last())
    }

    /**
     * Formats the current moment in the device time zone, for example "2021-07-28T14:46:59+02:00"
     * on API 24 and above.
     */
    val currentDateTimeZone: String
        get() = getTimeZoneFormatter().format(Calendar.getInstance().time)

    fun getMonthName(dateValue: Date): String = getMonthNameFullFormatter().format(dateValue)

    fun getHourMinute(dateValue: Date): String = getHourMinuteFormatter().format(dateValue)

    /**
     * Supplies the time part for getShortDateTime; a string that fails to parse comes back
     * unchanged.
     */
    private fun getHourMinute(date: String): String {
        return getFormattedDateObject(date)
            ?.let(getHourMinuteFormatter()::format)
            ?: date
    }

    fun getYearName(date: String): String {
        return getFormattedDateObject(date)
            ?.let(yearFormatter::format)
            ?: date
    }

    fun getMonthYearName(date: Date): String = getMonthYearNameFullFormatter().format(date)

    /**
     * SimpleDateFormat.parse(String) reads from the start and ignores trailing text. So
     * "2019-01-01T12:00:00.787480+00:00" becomes 12:00:00 on that day in the device time zone,
     * with the fraction and the offset dropped. Input whose beginning does not match the pattern
     * yields null.
     */
    fun getFormattedDateObject(dateString: String): Date? {
        return try {
            getFullDateTimeFormatter().parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }

    @Throws(ParseException::class)
    fun getFormattedDateObject(dateObject: Date): Date? {
        // Formatting and then parsing again drops the milliseconds: 14:46:59.973 comes back as
        // 14:46:59.000.
        return getFullDateTimeFormatter().parse(getFullDateTimeFormatter().format(dateObject))
    }

    // format "yyyy-MM-dd'T'HH:mm:ss" (example from regex "\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d")
    fun getFormattedDateTime(date: Date): String {
        return getFullDateTimeFormatter().format(date)
    }

    fun getFormattedDate(date: LocalDate): String {
        return date.format(getApiDateFormatter())
    }

    fun getFormattedDateTime(date: String): String {
        return getFormattedDateObject(date)?.run(getFullDateTimeFormatter()::format) ?: date
    }

    fun getNotificationDate(date: String, isTitle: Boolean = false): String {
        val dateFormatted = getFormattedDateObject(date)?.run { getWeekdayDayMonthFormatter().format(this) } ?: date
        // When isTitle is set, only the first character is raised to title case, using the device
        // locale; the rest of the text stays as it is.
        return if(isTitle){
            dateFormatted.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(locale)
                else it.toString()
            }
        }
        else dateFormatted
    }

    // format "yyyy-MM-dd'T'HH:mm:ss" (example from regex "\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d")
    // from time-zone aware date format example "2019-01-01T12:00:00.787480+00:00" to date 01/01/2019
    fun getFormattedDate(date: String): String {
        return getFormattedDateObject(date)?.run(getFullDateFormatter()::format) ?: date

    }

    // date to e.g. 01 January 2019
    fun getFormattedDayMonthYear(date: Date): String {
        return getDayMonthYearNameFullFormatterSimple().format(date)
    }

    // time-zone aware date format example "2019-01-01T12:00:00.787480+00:00" to 01 January 2019
    fun getFormattedDayMonthYear(date: String): String {
        return getFormattedDateObject(date)?.run { getDayMonthYearNameFullFormatterSimple().format(this) } ?: date
    }

    // date to e.g. 01 January
    fun getFormattedDayMonth(date: Date): String {
        return getDayMonthNameFormatter().format(date)
    }

    val shortMonthsList: List<String>
        get() {
            val months = DateFormatSymbols(longDatesLocale).shortMonths
            return months.toList()
        }

    /**
     * A dateFormat that passes isNotNullAndEmpty is used as a SimpleDateFormat pattern in the
     * device locale; otherwise the locale's SHORT date style applies.
     */
    fun getShortDate(dateStr: String, dateFormat: String?): String {
        val date = getFormattedDateObject(dateStr)
        if (dateFormat.isNotNullAndEmpty()) {
            return date?.run { SimpleDateFormat(dateFormat, locale).format(this) } ?: dateStr
        } else
            return date?.run { getDateShortLocaleDependent().format(this) } ?: dateStr
    }

    /**
     * Chooses the pattern the same way as the String overload, but the input is already a date, so
     * there is no parse step and no fallback to the input.
     */
    fun getShortDate(dateStr: LocalDateTime, dateFormat: String?): String {
        val date = dateStr.toLegacyDate()
        if (dateFormat.isNotNullAndEmpty()) {
            return SimpleDateFormat(dateFormat, locale).format(date)
        } else
            return getDateShortLocaleDependent().format(date)
    }

    fun getShortDateTime(dateStr: String, dateFormat: String?): String {
        // A pattern that already holds "hh" in any letter case, such as "HH", is used alone.
        // Otherwise " HH:mm" is appended, so "dd.MM" with "2021-08-05T09:30:00" gives "05.08
        // 09:30". A null pattern also takes the appending path, and an input that fails to parse
        // then appears twice, once from each call.
        if (dateFormat != null && dateFormat.contains("hh", ignoreCase = true)) {
            return getShortDate(dateStr, dateFormat)
        }
        return getShortDate(dateStr, dateFormat) + " " + getHourMinute(dateStr)
    }
}
