/*
 * Supplies the month pager. observeData maps each current location to the first days of its months
 * and caches them in dateList, which startItem and onPageSelected index into. The selected page
 * becomes a YearMonth, which observeTotal turns into that month's total. observeLocationChange
 * clears the selection each time the location id changes. dateList is refreshed only while
 * observeData is being collected.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.core.consumption.domain.usecase.GetCurrentLocationSourcesUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.main_menu.ui.insights.GetInsightsMonthDatesUseCase
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.utilities.extensions.toLegacyDate
import java.time.YearMonth
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The month insights' pager: the months of the current location, the selected one and its total. */
@HiltViewModel
class MonthlyViewModel @Inject constructor(
    private val insightsFilterStates: InsightsFilterStates,
    getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getInsightsMonthDatesUseCase: GetInsightsMonthDatesUseCase,
    private val observeTotalUseCase: ObserveTotalUseCase,
    getCurrentLocationSources: GetCurrentLocationSourcesUseCase,
) : ViewModel() {

    val tabConfig = getInsightsTabConfigUseCase(InsightsPeriod.MONTH)

    val sources: Flow<List<InsightsFilterStates.Source>> = getCurrentLocationSources()

    /** The first days of the months, oldest first. */
    var dateList: List<Date> = emptyList()
        /**
         * Written only by the last step of observeData.
         */
        private set

    /**
     * Null means no month is chosen; observeTotal emits nothing while it is null.
     */
    private val selected = MutableStateFlow<YearMonth?>(null)

    /** The page the pager opens on: the latest month. */
    val startItem: Int get() = (dateList.size - 1).coerceAtLeast(0)

    /** Emits whenever the months of the current location are (re)computed. */
    fun observeData(): Flow<List<Date>> = getLocationUseCase.getCurrentLocationFlow()
        .map { location -> getInsightsMonthDatesUseCase(location).map { it.atStartOfDay().toLegacyDate() } }
        .distinctUntilChanged()
        .map { dates -> dates.also { dateList = it } }

    /** A new location starts from its own default source. */
    suspend fun observeLocationChange() {
        // The first location emits too, so starting this collection clears any earlier selection.
        // Distinct ids keep a repeat of the same location from clearing it again.
        getLocationUseCase.getCurrentLocationFlow().map { it.id }.distinctUntilChanged().collect {
            selected.value = null
        }
    }

    fun onPageSelected(position: Int) {
        // The Date is read in the system default zone, so local midnight on 1 March 2024 gives
        // 2024-03. An out-of-range position gives null.
        selected.value = dateList.getOrNull(position)?.let { YearMonth.from(it.toInstant().atZone(java.time.ZoneId.systemDefault())) }
    }

    /**
     * flatMapLatest drops the previous month's total when another month is selected;
     * distinctUntilChanged ignores picking the same month again.
     */
    fun observeTotal(): Flow<ObserveTotalUseCase.Total> =
        selected.filterNotNull().distinctUntilChanged().flatMapLatest { observeTotalUseCase.invoke(it) }
}
