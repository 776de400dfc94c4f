/*
 * Drives the day pager. loadInitialData turns each current location into its list of days and
 * flags an empty list as an error, and the pager reports the shown page through onPageSelected.
 * That position feeds observeTotal. fetchData loads the day's fuel readings at the high resolution
 * plus its import prices, setting loading around both. The screens flow chooses between the
 * consent screen and the data, and fetches the selected day again once consent is given. Positions
 * are indexes into possibleDates, read at the time of each call.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.core.consent.domain.usecase.ShowHighResConsentScreenUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchFuelByDateUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchImportPriceUseCase
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase
import io.jalvolia.core.consumption.domain.usecase.GetCurrentLocationSourcesUseCase
import io.jalvolia.core.consumption.domain.usecase.GetHighResolutionUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase
import io.jalvolia.core.main_menu.ui.insights.GetInsightsDayDatesUseCase
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.ObserveTotalUseCase
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** A day the day pager offers. */
data class PossibleDate(val date: LocalDate)

/**
 * The day insights' pager: the days of the current location, the selected day's data fetched at
 * the high resolution, its total, and whether the high-resolution data consent must be asked first.
 */
@HiltViewModel
class DailyViewModel @Inject constructor(
    private val fetchFuelByDateUseCase: FetchFuelByDateUseCase,
    private val fetchImportPriceUseCase: FetchImportPriceUseCase,
    private val getConsumptionDynamicUseCase: GetConsumptionDynamicUseCase,
    private val getProductionDynamicUseCase: GetProductionDynamicUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getHighResolutionUseCase: GetHighResolutionUseCase,
    private val insightsFilterStates: InsightsFilterStates,
    getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
    private val showHighResConsentScreenUseCase: ShowHighResConsentScreenUseCase,
    private val getInsightsDayDatesUseCase: GetInsightsDayDatesUseCase,
    private val observeTotalUseCase: ObserveTotalUseCase,
    getCurrentLocationSources: GetCurrentLocationSourcesUseCase,
) : ViewModel() {

    /**
     * Read once when the view model is built; hasInfoButton and hasUnitSegment test its features.
     */
    val tabConfig = getInsightsTabConfigUseCase(InsightsPeriod.DAY)

    private val _possibleDates = MutableLiveData<List<PossibleDate>>(emptyList())
    val possibleDates: LiveData<List<PossibleDate>> = _possibleDates

    private val _error = MutableLiveData(false)
    val error: LiveData<Boolean> = _error

    /**
     * Starts false. A cancelled fetch does not reset it; the fetch that replaces it sets it back
     * to false when it finishes.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    val possibleSources = getCurrentLocationSources()

    /**
     * Null until the pager reports a page; both the consent refetch in screens and observeTotal
     * read it.
     */
    private val selected = MutableStateFlow<Int?>(null)

    /** The page the pager opens on: the last day (the latest readings). */
    val startIndex: Int get() = (possibleDates.value?.size ?: 0) - 1

    /** The consent screen while the consent is missing; the data once it is given (the day is fetched again). */
    val screens: Flow<Screens> = showHighResConsentScreenUseCase()
        .map { if (it) Screens.GIVE_CONSENT else Screens.DATA }
        .distinctUntilChanged()
        .onEach { if (it == Screens.DATA) selected.value?.let(::fetchData) }

    fun hasInfoButton() = InsightsFeature.INFO_BUTTON in tabConfig.features

    fun hasUnitSegment() = InsightsFeature.UNIT_SEGMENT in tabConfig.features

    /** The data has been agreed to but the backend has no high-resolution readings for it yet. */
    fun shouldShowWaitingScreen(hasConsent: Boolean): Boolean =
        hasConsent && getLocationUseCase.getCurrentLocation()?.fuelsList.orEmpty()
            .mapNotNull { it.consumption?.resolution }.none { it.order <= getHighResolutionUseCase().order }

    fun loadInitialData() {
        viewModelScope.launch {
            // Every location emission replaces the day list; with no days, error turns true and
            // startIndex becomes -1.
            getLocationUseCase.getCurrentLocationFlow().collect { location ->
                val dates = getInsightsDayDatesUseCase(location).map(::PossibleDate)
                _error.value = dates.isEmpty()
                _possibleDates.value = dates
            }
        }
    }

    fun onPageSelected(position: Int) {
        // Only records the position; the day's data is loaded separately through fetchData.
        selected.value = position
    }

    /**
     * The running fetch, cancelled when another one starts so that only the latest day's requests
     * continue.
     */
    private var fetching: Job? = null

    /** Fetches the day at [position] of the selected fuel at the high resolution, and its prices. */
    fun fetchData(position: Int) {
        // An out-of-range position or a missing location returns without touching loading or the
        // running fetch.
        val date = possibleDates.value?.getOrNull(position)?.date ?: return
        val location = getLocationUseCase.getCurrentLocation() ?: return
        fetching?.cancel()
        fetching = viewModelScope.launch {
            _loading.value = true
            // The fuel is read from the filter state when the job starts. Import prices are
            // fetched only after the readings finish, and loading turns false after both.
            fetchFuelByDateUseCase(location, insightsFilterStates.fuelState().value, date, getHighResolutionUseCase())
            fetchImportPriceUseCase(location, Resolution.DAY, date)
            _loading.value = false
        }
    }

    fun getHeaderInfo(position: Int): HeaderInfo {
        val dates = possibleDates.value.orEmpty()
        // position must index the list, or this throws. With three days, position 0 gives
        // hasPrevious false and hasNext true; position 2 gives the reverse.
        return HeaderInfo(dates[position].date, hasPrevious = position > 0, hasNext = position < dates.size - 1)
    }

    /** The total of the selected day. */
    fun observeTotal(): Flow<ObserveTotalUseCase.Total> = selected
        .map { position -> possibleDates.value?.getOrNull(position ?: -1)?.date ?: LocalDate.now() }
        .distinctUntilChanged()
        .flatMapLatest { observeTotalUseCase.invoke(it) }

    /**
     * The header of one page: its date and which arrows apply.
     */
    data class HeaderInfo(val date: LocalDate, val hasPrevious: Boolean, val hasNext: Boolean)

    companion object {
        enum class Screens { DATA, GIVE_CONSENT }
    }
}
