/*
 * Callback contract for switching main menu tabs, including jumps to daily or monthly insights
 * with an optional period and fuel type.
 */
package io.jalvolia.core.listener

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.MenuScreen
import java.time.LocalDate
import java.time.YearMonth

interface OnMoveTabListener {
    /**
     * Callers may omit extraData, which then defaults to an empty map.
     */
    fun onTabMoved(menuScreen: MenuScreen, extraData: Map<String, String> = emptyMap())
    fun onTabMovedToDailyInsights(date: LocalDate?, fuel: FuelType?)
    fun onTabMovedToMonthlyInsights(month: YearMonth?, fuel: FuelType?)
}
