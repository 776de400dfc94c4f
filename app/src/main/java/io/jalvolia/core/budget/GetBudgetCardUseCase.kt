/*
 * Builds the budget card state from the cached budget fetch and the daily consumption of each
 * enabled budget. invoke starts a consumption flow per enabled item through fuelSection and
 * combines them. It groups the results into a weekly and a monthly section, one slot each for
 * electricity and gas. The periodStart helper decides both which days are counted and the start of
 * the weekly date label. A new fetch result cancels the consumption flows of the previous one.
 */
package io.jalvolia.core.budget

import dev.forkhandles.result4k.Success
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCase
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.consumption.model.getIcon
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.main_menu.budget.data.FetchBudgetWithCacheUseCase
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.budget.BudgetsItem.Type
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.translation.Translation
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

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
        // Ignores periodStart and names today's month, for example "March", using the standalone
        // month form.
        Type.Monthly -> {
            val fmt = DateTimeFormatter.ofPattern("LLLL")
            fmt.format(LocalDate.now())
        }
    }
}

private fun findStartOfCurrentWeek(remoteWeekStart: LocalDateTime): LocalDate {
    // Starting at today means today itself is returned when its weekday already matches.
    var currentWeekStart = LocalDate.now()
    // Steps back at most six days, since every weekday recurs within seven.
    while (currentWeekStart.dayOfWeek != remoteWeekStart.dayOfWeek) {
        currentWeekStart = currentWeekStart.minusDays(1)
    }
    return currentWeekStart
}

/**
 * Is true only when all four arguments are null; a single non-null argument makes it false.
 */
fun allAreNull(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?
): Boolean {
    return first == null && second == null && third == null && fourth == null
}

/**
 * The budget card: the location's budgets per period and fuel, each with what was used of it so far
 * in the current period. Emits null while the budgets can't be fetched.
 */
class GetBudgetCardUseCase @Inject constructor(
    private val fetchBudget: FetchBudgetWithCacheUseCase,
    private val getConsumption: GetConsumptionUseCase,
    private val translation: Translation,
) {
    operator fun invoke(): Flow<BudgetCardViewState?> = fetchBudget().flatMapLatest { result ->
        val budgets = (result as? Success)?.value ?: return@flatMapLatest flowOf(null)
        val enabled = budgets.filter { it.enabled }
        // When no budget is enabled, both sections are null and the no-budget message and add
        // button are shown. The raw budgets, including disabled ones, are still passed on.
        if (enabled.isEmpty()) return@flatMapLatest flowOf(BudgetCardViewState(budgets, true, true, null, null))
        // combine emits nothing until every fuel flow has emitted once, then emits again whenever
        // any of them changes. Each section stays paired with its item so it can be grouped by
        // type and fuel.
        combine(enabled.map { item -> fuelSection(item).map { item to it } }) { sections ->
            fun period(type: Type) = sections.filter { it.first.type == type }.takeIf { it.isNotEmpty() }?.let { inPeriod ->
                BudgetCardViewState.PeriodSection(
                    dateRangeText = formatDateRange(type, periodStart(inPeriod.first().first)),
                    electricity = inPeriod.firstOrNull { it.first.fuel == FuelType.ELECTRICITY }?.second,
                    gas = inPeriod.firstOrNull { it.first.fuel == FuelType.GAS }?.second,
                )
            }
            BudgetCardViewState(
                raw = budgets,
                noBudgetMessageVisible = false,
                addBudgetButtonVisible = enabled.size < Type.entries.size * 2,
                weekly = period(Type.Weekly),
                monthly = period(Type.Monthly),
            )
        }
    }

    /**
     * Wrapping the call in flow defers getConsumption until the flow is collected.
     */
    private fun fuelSection(item: BudgetsItem): Flow<BudgetCardViewState.PeriodSection.FuelSection> {
        val unit = ConsumptionUnit.fromRemote(item.unit)
        val fuel = item.fuel.toUi()
        val from = periodStart(item).toLocalDate()
        return flow { emitAll(getConsumption(fuel, unit, Resolution.DAY)) }.map { days ->
            val used = days.filter { !it.localDate.isBefore(from) }.takeIf { it.isNotEmpty() }?.sumOf { it.consumption }
            BudgetCardViewState.PeriodSection.FuelSection(
                raw = item,
                noDataText = if (used == null) translation.budget.no_data else null,
                fuel = fuel.getIcon()?.let { it to fuel.getName(translation.common) },
                amountText = "${format(used ?: 0.0, unit)} / ${format(item.limit, unit)}",
                descriptionText = null,
                progressBarLimit = item.limit,
                progressBarCurrent = used ?: 0.0,
            )
        }
    }

    /**
     * The server's status period start takes precedence. Otherwise it falls back to midnight on
     * the Monday of the current ISO week (for a Sunday, six days earlier) or on the first of the
     * month.
     */
    private fun periodStart(item: BudgetsItem): LocalDateTime = item.status?.periodStart ?: when (item.type) {
        Type.Weekly -> LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay()
        Type.Monthly -> LocalDate.now().withDayOfMonth(1).atStartOfDay()
    }

    /**
     * Cost values use currency formatting; other units go through the unit-aware formatter.
     */
    private fun format(value: Double, unit: ConsumptionUnit) =
        if (unit == ConsumptionUnit.COST) Utilities.getCurrencyFormattedValue(value) else Utilities.getFormattedValue(value, 0, unit)

    /** What the budget card shows: the budgets, or the prompt to create one. */
    data class BudgetCardViewState(
        val raw: Budgets,
        val noBudgetMessageVisible: Boolean,
        val addBudgetButtonVisible: Boolean,
        val weekly: PeriodSection?,
        val monthly: PeriodSection?,
    ) {
        // One period's budgets, with at most one entry per fuel. If a period has several items of
        // the same fuel, the first is used.
        data class PeriodSection(
            val dateRangeText: String,
            val electricity: FuelSection?,
            val gas: FuelSection?,
        ) {
            /**
             * One budget's progress. limit and current are in the budget's own unit, and fuel is
             * null when the fuel has no icon.
             */
            data class FuelSection(
                val raw: BudgetsItem,
                val noDataText: String?,
                val fuel: Pair<Int, String>?,
                val amountText: String,
                val descriptionText: String?,
                val progressBarLimit: Double,
                val progressBarCurrent: Double,
            )
        }
    }
}
