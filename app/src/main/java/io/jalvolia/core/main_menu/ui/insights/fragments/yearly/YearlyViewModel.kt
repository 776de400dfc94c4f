/*
 * Supplies the year pager. observeData maps each current location to its years, stores them in
 * years, and emits again only when the list changes. onPageSelected turns a page index into a year
 * number, and observeTotal follows that year with its total, restarting only when the year
 * changes. years is refreshed only while observeData is collected, so lookups before its first
 * emission see an empty list.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase
import io.jalvolia.core.consumption.domain.usecase.GetCurrentLocationSourcesUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase
import io.jalvolia.core.main_menu.ui.insights.GetInsightsYearDatesUseCase
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.ObserveTotalUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The year insights' pager: the years of the current location, the selected one and its total. */
@HiltViewModel
class YearlyViewModel @Inject constructor(
    private val insightsFilterStates: InsightsFilterStates,
    private val getConsumptionDynamicUseCase: GetConsumptionDynamicUseCase,
    private val getProductionDynamicUseCase: GetProductionDynamicUseCase,
    getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getInsightsYearDatesUseCase: GetInsightsYearDatesUseCase,
    private val observeTotalUseCase: ObserveTotalUseCase,
    getCurrentLocationSources: GetCurrentLocationSourcesUseCase,
) : ViewModel() {

    val tabConfig = getInsightsTabConfigUseCase(InsightsPeriod.YEAR)

    val sources: Flow<List<InsightsFilterStates.Source>> = getCurrentLocationSources()

    /**
     * Written only by observeData; onPageSelected, startItem and the pager header index into it.
     */
    var years: List<Int> = emptyList()
        private set

    /**
     * Null until a page is selected; observeTotal waits for the first non-null year.
     */
    private val selected = MutableStateFlow<Int?>(null)

    /**
     * With years 2021 to 2023 this is 2; an empty list gives 0.
     */
    val startItem: Int get() = (years.size - 1).coerceAtLeast(0)

    fun observeData(): Flow<List<Int>> = getLocationUseCase.getCurrentLocationFlow()
        .map { getInsightsYearDatesUseCase(it) }
        .distinctUntilChanged()
        .map { it.also { years = it } }

    fun onPageSelected(position: Int) {
        // A position outside years sets null, which observeTotal filters out, so the previous
        // year's total keeps flowing.
        selected.value = years.getOrNull(position)
    }

    fun observeTotal(): Flow<ObserveTotalUseCase.Total> =
        selected.filterNotNull().distinctUntilChanged().flatMapLatest { observeTotalUseCase.invoke(it) }
}
