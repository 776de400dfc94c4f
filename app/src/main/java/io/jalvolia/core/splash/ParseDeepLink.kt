/*
 * Maps a deep-link path to a menu screen and an optional month; only the monthly insights path is
 * recognised, giving INSIGHTS, and any other path yields null.
 */
package io.jalvolia.core.splash

import io.jalvolia.core.main_menu.MenuScreen
import java.time.YearMonth

/**
 * Parses the [path] to get analogous nested [MenuScreen] and optional [YearMonth]
 */
fun parseDeeplink(
    path: String
): Pair<MenuScreen, YearMonth?>? {

    val result = "/energyapp/insights/month(/[0-9/]+)?"
        .toRegex()
        .find(path)

    return if (result != null) {

        val yearMonthMatch = result.groups[1]
        val yearMonth = if (yearMonthMatch != null)
            parseYearMonth(yearMonthMatch.value)
        else
            null

        MenuScreen.INSIGHTS to yearMonth

    } else
        null
}

private fun parseYearMonth(rawYearMonth: String): YearMonth? {

    // Needs four digits, a slash and two digits; a tail like /4/5 gives a null month while
    // INSIGHTS is still returned, and YearMonth.of throws for months outside 1 to 12.
    val result = "/([0-9]{4})/([0-9]{2})"
        .toRegex()
        .find(rawYearMonth)

    return if (result != null) {
        val year = result.groups[1]?.value?.toIntOrNull()
        val month = result.groups[2]?.value?.toIntOrNull()

        if (year != null && month != null)
            YearMonth.of(year, month)
        else
            null
    } else
        null
}
