/*
 * Builds one page of the budget pager by combining the location's budgets with the fuel's daily
 * cost consumption. The result is a FuelSection, or null. On every emission from either source it
 * looks for the first enabled budget whose type matches the period's type and whose fuel matches
 * the requested fuel. If there is none, it emits null. getConsumption sits inside a flow builder,
 * so it is only called once the combined flow is collected.
 */
package io.jalvolia.core.main_menu.budget.data

import dev.forkhandles.result4k.valueOrNull
import io.jalvolia.core.budget.GetBudgetCardUseCase.BudgetCardViewState.PeriodSection.FuelSection
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCase
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.consumption.model.getIcon
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.main_menu.budget.domain.BudgetPeriod
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * One page of the budget pager: the fuel's budget for the period's type, and the cost used in that
 * period against it (null while the location has no such budget).
 */
class GetBudgetScreenStateUseCase @Inject constructor(
    private val fetchBudget: FetchBudgetWithCacheUseCase,
    private val getConsumption: GetConsumptionUseCase,
    private val translation: Translation,
) {
    /**
     * combine waits until both the budgets and the consumption have emitted once. After that, each
     * new value from either side rebuilds the section.
     */
    operator fun invoke(period: BudgetPeriod, fuel: FuelType): Flow<FuelSection?> = combine(
        fetchBudget(),
        flow { emitAll(getConsumption(fuel.toUi(), ConsumptionUnit.COST, Resolution.DAY)) },
    ) { budgets, days ->
        val item = budgets.valueOrNull()?.firstOrNull { it.enabled && it.type == period.toType() && it.fuel == fuel }
            ?: return@combine null
        // Only days whose date falls in the period are counted. If none do, used stays null rather
        // than 0. For example, days costing 1.5, 2.0 and 0.5 inside the period give used = 4.0,
        // and days outside it are ignored.
        val used = days.filter { period.contains(it.localDate) }.takeIf { it.isNotEmpty() }?.sumOf { it.consumption }
        // A null used shows the no-data text and counts as 0 in the amount and the bar. The fuel
        // pair is null when the fuel has no icon.
        FuelSection(
            raw = item,
            noDataText = if (used == null) translation.budget.no_data else null,
            fuel = fuel.toUi().getIcon()?.let { it to fuel.toUi().getName(translation.common) },
            amountText = "${Utilities.getCurrencyFormattedValue(used ?: 0.0)} / ${Utilities.getCurrencyFormattedValue(item.limit)}",
            descriptionText = null,
            progressBarLimit = item.limit,
            progressBarCurrent = used ?: 0.0,
        )
    }
}
