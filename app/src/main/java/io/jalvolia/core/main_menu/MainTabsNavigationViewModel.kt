/*
 * Carries one-shot navigation requests among the main tabs. Callers ask to switch tab, to scroll
 * to the budget card, or to open top-up or insights with a preset, and observers collect each
 * request as a flow. Every channel buffers one value, so a request sent before anyone collects it
 * waits for a collector. A value taken by one collector is gone for any others.
 */
package io.jalvolia.core.main_menu

import androidx.lifecycle.ViewModel
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.core.consumption.model.FuelType
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class MainTabsNavigationViewModel : ViewModel() {

    /**
     * trySend on a full buffer fails without suspending, so a second tab request sent before the
     * first is collected is dropped.
     */
    private val tab = Channel<MainTab>(1)

    fun observeTab(): Flow<MainTab> = tab.receiveAsFlow()

    private val budgetCard = Channel<Unit>(1)

    fun observeBudgetCard() = budgetCard.receiveAsFlow()

    fun scrollToBudgetCard() {
        budgetCard.trySend(Unit)
    }

    private val topUpFuelChannel = Channel<FuelType>(1)

    fun observeTopUpFuel() = topUpFuelChannel.receiveAsFlow()

    fun navigateToTopUp(fuel: FuelType) {
        // The tab is requested first, but the two channels are separate, so the fuel waits in its
        // own buffer until the top-up observer collects it.
        tab.trySend(MainTab.TOP_UP)
        topUpFuelChannel.trySend(fuel)
    }

    private val insightsPeriodChannel = Channel<InsightsPeriod>(1)
    fun observeInsightsPeriod() = insightsPeriodChannel.receiveAsFlow()

    private val insightsDayChannel = Channel<LocalDate>(1)
    fun observeInsightsDay() = insightsDayChannel.receiveAsFlow()

    private val insightsMonthChannel = Channel<YearMonth>(1)
    fun observeInsightsMonth() = insightsMonthChannel.receiveAsFlow()

    private val insightsFuelChannel = Channel<FuelType>(1)
    fun observeInsightsFuel() = insightsFuelChannel.receiveAsFlow()

    /**
     * Example: navigateToInsightsDay(null, fuel) sends INSIGHTS, DAY and the fuel but nothing on
     * the day channel; a null fuel likewise leaves the fuel channel untouched.
     */
    fun navigateToInsightsDay(date: LocalDate?, fuel: FuelType? = null) {
        tab.trySend(MainTab.INSIGHTS)
        insightsPeriodChannel.trySend(InsightsPeriod.DAY)
        date?.let { insightsDayChannel.trySend(it) }
        fuel?.let { insightsFuelChannel.trySend(it) }
    }

    fun navigateToInsightsMonth(month: YearMonth?, fuel: FuelType?) {
        tab.trySend(MainTab.INSIGHTS)
        insightsPeriodChannel.trySend(InsightsPeriod.MONTH)
        month?.let { insightsMonthChannel.trySend(it) }
        fuel?.let { insightsFuelChannel.trySend(it) }
    }
}
