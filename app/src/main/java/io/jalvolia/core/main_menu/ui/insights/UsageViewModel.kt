/*
 * Builds the data behind one Insights tab (a year, a month or a single day) and exposes it as
 * flows and LiveData for charts and cards. The year, the zero-based month, the day and the tab
 * kind are fixed at construction. From them the class derives a date window, a grouping key and
 * the chart resolution. Shared filter states (unit, fuel, source, mode, selected graph) and the
 * current location drive the flows, and each change re-runs the upstream use-case calls through
 * flatMapLatest so that only the newest request stays active. Fetch methods start backend
 * refreshes, and observeIsLoading feeds the loading flag that the chart combines with its data.
 */
package io.jalvolia.core.main_menu.ui.insights

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zhuinden.flowcombinetuplekt.combineTuple
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.jalvolia.appstructure.domain.model.InsightsCard
import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.InsightsTabConfig
import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.core.bill_breakdown.domain.model.BillBreakdownData
import io.jalvolia.core.bill_breakdown.domain.usecase.FetchBillBreakdownUseCase
import io.jalvolia.core.bill_breakdown.domain.usecase.GetBillBreakdownUseCase
import io.jalvolia.core.consumption.data.GetMeterConsumptionUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchBreakdownUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchImportPriceUseCase
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCase
import io.jalvolia.core.consumption.domain.usecase.GetExportedUseCase
import io.jalvolia.core.consumption.domain.usecase.GetForecastUseCase
import io.jalvolia.core.consumption.domain.usecase.GetGridDataUseCase
import io.jalvolia.core.consumption.domain.usecase.GetHighResolutionUseCase
import io.jalvolia.core.consumption.domain.usecase.GetImportedUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase
import io.jalvolia.core.consumption.domain.usecase.GetSimilarHomesDataUseCase
import io.jalvolia.core.consumption.domain.usecase.GetTemperatureUseCase
import io.jalvolia.core.consumption.domain.usecase.ObserveElectricityPriceUseCase
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price.DailyPriceDataWrapper
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price.GetDailyPriceCardDataUseCase
import io.jalvolia.core.utilities.checkIsEqual
import io.jalvolia.core.utilities.extensions.getFuel
import io.jalvolia.core.utilities.extensions.getResolution
import io.jalvolia.core.utilities.extensions.onDefault
import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.eliqmodels.DatePoint
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.isIn
import io.jalvolia.eliqmodels.location.Location
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Holds the state for one period. monthNumber is zero-based because it is offset by one before it
 * builds LocalDate values. Whenever dayNumber is set, index dereferences monthNumber with !!, so a
 * day tab also needs a month.
 */
class UsageViewModel @AssistedInject constructor(
    @Assisted("year") val year: Int,
    @Assisted("monthNumber") val monthNumber: Int? = null,
    @Assisted("dayNumber") val dayNumber: Int? = null,
    @Assisted("insightsPeriod") private val insightsPeriod: InsightsPeriod,
    private val getConsumptionUseCase: GetConsumptionUseCase,
    private val getConsumptionDynamicUseCase: GetConsumptionDynamicUseCase,
    private val getProductionDynamicUseCase: GetProductionDynamicUseCase,
    private val getImportedUseCase: GetImportedUseCase,
    private val getExportedUseCase: GetExportedUseCase,
    private val getSimilarHomesDataUseCase: GetSimilarHomesDataUseCase,
    private val getForecastUseCase: GetForecastUseCase,
    private val observeElectricityPrice: ObserveElectricityPriceUseCase,
    private val getTemperatureUseCase: GetTemperatureUseCase,
    getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
    getHighResolutionUseCase: GetHighResolutionUseCase,
    private val fetchBreakdown: FetchBreakdownUseCase,
    private val getDailyPriceCardDataUseCase: GetDailyPriceCardDataUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val insightsFilterStates: InsightsFilterStates,
    private val fetchImportPriceUseCase: FetchImportPriceUseCase,
    private val fetchBillBreakdownUseCase: FetchBillBreakdownUseCase,
    getBillBreakdownUseCase: GetBillBreakdownUseCase,
    private val getGridDataUseCase: GetGridDataUseCase,
    private val getMeterConsumptionUseCase: GetMeterConsumptionUseCase,
) : ViewModel() {

    // Bridges the assisted factory into ViewModelProvider so the period arguments can be supplied
    // when the view model is first requested.
    class Factory(
        private val assistedFactory: UsageViewModelAssistedFactory,
        private val year: Int,
        private val monthNumber: Int?,
        private val dayNumber: Int?,
        private val insightsPeriod: InsightsPeriod
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // create ignores modelClass and returns whatever the assisted factory builds, so the
            // cast to T is unchecked.
            @Suppress("UNCHECKED_CAST")
            return assistedFactory.create(year, monthNumber, dayNumber, insightsPeriod) as T
        }
    }

    // Read once at construction. The cards, filters, features and default unit used below all come
    // from this single config.
    private val tabConfig: InsightsTabConfig = getInsightsTabConfigUseCase(insightsPeriod)

    // Grouping key in the same "day month year" layout that keySelector produces, with a
    // zero-based month. For example, year 2024, monthNumber 2 and dayNumber 15 give "15 2 2024",
    // and a month tab for the same month gives "2 2024".
    private val key = when {
        dayNumber != null -> "$dayNumber $monthNumber $year"
        monthNumber != null -> "$monthNumber $year"
        else -> "$year"
    }

    private val datePoint = DatePoint.from(year, monthNumber, dayNumber)

    // Month and year tabs fall back to the first day, and a null monthNumber maps to January. A
    // year tab for 2024 yields 2024-01-01, and monthNumber 2 yields 2024-03-01.
    private val usageDate = LocalDate.of(year, (monthNumber ?: 0) + 1, dayNumber ?: 1)

    // Fixed chart resolution for the tab. The day tab asks the use case for the high resolution,
    // while month and year tabs bucket by day and by month. index depends on this value to turn a
    // timestamp into a chart slot.
    private val resolution: Resolution = when (insightsPeriod) {
        InsightsPeriod.DAY -> getHighResolutionUseCase()
        InsightsPeriod.MONTH -> Resolution.DAY
        InsightsPeriod.YEAR -> Resolution.MONTH
    }

    // Per-entity resolution, passed as a lambda to the dynamic use cases. On the day tab it comes
    // from the location's setup for the fuel and entity type and can be null. Month and year tabs
    // ignore the location.
    private fun resolution(location: Location, type: FuelType, entityType: EntityType): Resolution? =
        when (insightsPeriod) {
            InsightsPeriod.DAY -> location.getResolution(fuelType = type, entityType = entityType)
            InsightsPeriod.MONTH -> Resolution.DAY
            InsightsPeriod.YEAR -> Resolution.MONTH
        }

    /**
     * Fetches the bill breakdown of this period.
     */
    fun fetchBillBreakdown() {
        // Runs through the IO helper with the tab's first date and period. Results are read back
        // through billBreakdownFlow, not returned here.
        onIO { fetchBillBreakdownUseCase(date = usageDate, period = insightsPeriod) }
    }

    // The unit toggle is shared only when the tab enables the unit segment. Otherwise a private
    // state that never changes pins the tab to its configured default unit.
    private val unitState: StateFlow<ConsumptionUnit> =
        if (InsightsFeature.UNIT_SEGMENT in tabConfig.features) insightsFilterStates.unitState()
        else MutableStateFlow(tabConfig.defaultUnit)
    // Mode, fuel and source come from the shared filter holder, so every tab observing it reacts
    // to the same selection.
    private val modeState = insightsFilterStates.modeState()
    private val fuelState = insightsFilterStates.fuelState()
    private val sourceState = insightsFilterStates.sourceState()

    // LiveData view of the unit, which gridCardData turns back into a flow.
    private val unit = unitState.asLiveData()

    // Selected graph. chartData reads its current value, and the temperature flow switches on it.
    private val filterGraph = insightsFilterStates.filterState()

    // Chooses the consumption series. A fuel source picks a series by mode, while a meter source
    // queries the meter directly over this period's date range at the tab's fixed resolution.
    private fun consumptionFlow(
        location: Location,
        unit: ConsumptionUnit,
        source: InsightsFilterStates.Source,
        mode: InsightsFilterStates.Mode
    ): Flow<LocationDataWrapper> = when (source) {
        is InsightsFilterStates.Source.Fuel -> {
            val fuelType = source.fuel
            // Consumption/production mode reads the consumed series, and import/export mode reads
            // imported energy in its place. Either result is clipped to the period and indexed by
            // toLocationDataWrapper.
            when (mode) {
                InsightsFilterStates.Mode.ConsumptionProduction ->
                    getConsumptionDynamicUseCase(
                        fuelType,
                        unit,
                        { type -> resolution(location, fuelType, type) },
                    )

                InsightsFilterStates.Mode.ImportExport ->
                    getImportedUseCase(
                        fuelType,
                        unit,
                        { type -> resolution(location, fuelType, type) },
                    )
            }.map { it.toLocationDataWrapper(unit = unit, fuel = fuelType) }
        }

        is InsightsFilterStates.Source.Meter -> {
            // Meter data is queried for the date range of this period.
            val range = datePoint.dateRange
            getMeterConsumptionUseCase(
                meterId = source.id,
                unit = unit,
                resolution = resolution,
                fuel = source.fuel,
                from = range.first,
                to = range.second
            )
        }
    }

    // Second series of the chart, drawn alongside consumption. Null means there is no second
    // series at all, whereas NoData means the series exists but is empty.
    private fun productionFlow(
        location: Location, unit: ConsumptionUnit,
        source: InsightsFilterStates.Source, mode: InsightsFilterStates.Mode
    ): Flow<LocationDataWrapper?> {
        if (source is InsightsFilterStates.Source.Meter) {
            // Meters have no production or import/export leg; emit an empty state.
            return flowOf(LocationDataWrapper.NoData(unit = unit, fuel = source.fuel))
        }

        //Produced data is only loaded in the ConsumptionProduction mode and only if the home supports PVs
        val loadProduction = when (mode) {
            // Production is requested only when the tab config lists the production feature.
            InsightsFilterStates.Mode.ConsumptionProduction -> InsightsFeature.PRODUCTION in tabConfig.features
            InsightsFilterStates.Mode.ImportExport -> false
        }

        // Returning a flow that emits null, rather than one that emits nothing, keeps the combine
        // in chartData working, because combine waits for every source to emit at least once.
        if (!loadProduction) return flowOf(null)

        val fuelType = source.fuel
        return when (mode) {
            InsightsFilterStates.Mode.ConsumptionProduction ->
                getProductionDynamicUseCase(
                    fuelType,
                    unit,
                    { type -> resolution(location, fuelType, type) },
                )

            InsightsFilterStates.Mode.ImportExport ->
                getExportedUseCase(
                    fuelType,
                    unit,
                    { type -> resolution(location, fuelType, type) },
                )
        }.map { it.toLocationDataWrapper(unit = unit, fuel = fuelType) }
    }

    // Forwards the selected graph to the shared filter state, where filterGraph and the
    // temperature flow observe the change.
    fun changeFilter(filter: SelectableGraph?) = insightsFilterStates.changeFilter(filter)

    // Restarts the consumption query on any change of location, unit, source or mode.
    // flatMapLatest cancels the previous query so stale results are not emitted, and the mapping
    // runs on the Default dispatcher.
    private val _consumptionData =
        combineTuple(getCurrentLocationUseCase.getCurrentLocationFlow(), unitState, sourceState, modeState)
            .flatMapLatest { (location, unit, source, mode) -> consumptionFlow(location, unit, source, mode) }
            .flowOn(Dispatchers.Default)

    private fun List<ConsumptionDateMap>.toLocationDataWrapper(
        unit: ConsumptionUnit,
        fuel: FuelType
    ): LocationDataWrapper {
        // Keeps only points inside this tab's period, since the use cases can return wider ranges.
        val data = filter { it.localDate isIn datePoint }
        // Indexed by chart slot (see index), not by list position.
        val indexed = data.indexedValues()
        // A series that sums to zero is treated as missing. Three points of 0.0 give NoData, while
        // a single point of 0.5 gives Data.
        return if (indexed.isNotEmpty() && indexed.sumOf { it.value.consumption } != 0.0)
            LocationDataWrapper.Data(unit = unit, fuel = fuel, data = indexed)
        else LocationDataWrapper.NoData(unit = unit, fuel = fuel)
    }

    // Uses the same triggers as consumption, so both chart series switch together when a filter
    // changes.
    private val _productionData =
        combineTuple(getCurrentLocationUseCase.getCurrentLocationFlow(), unitState, sourceState, modeState)
            .flatMapLatest { (location, unit, source, mode) -> productionFlow(location, unit, source, mode) }
            .flowOn(Dispatchers.Default)

    // Re-queried on each unit change. fetchBillBreakdown supplies the data this flow reads.
    val billBreakdownFlow: Flow<BillBreakdownData> = unitState.flatMapLatest { unit ->
        getBillBreakdownUseCase(usageDate, insightsPeriod, unit)
    }

    // Written only by observeIsLoading. It starts false so the chart can emit before any loader is
    // attached.
    private val isLoading = MutableStateFlow(false)

    // Recomputed on each unit or source change. Only the source's fuel is passed on.
    val comparisonWithPreviousPeriod: Flow<ComparisonDataWrapper> = combineTuple(unitState, sourceState)
        .flatMapLatest { (unit, source) -> comparisonWithPreviousPeriod(source.fuel, unit) }
        .flowOn(Dispatchers.Default)

    // Uses the same triggers as the previous-period comparison, but compares against similar
    // homes.
    val comparisonWithSimilarHomes: Flow<ComparisonDataWrapper> = combineTuple(unitState, sourceState)
        .flatMapLatest { (unit, source) -> comparisonWithSimilarHomes(source.fuel, unit) }
        .flowOn(Dispatchers.Default)

    //NOTE: Different index for different period (Day, Month, Year)
    private fun index(dateMap: ConsumptionDateMap): Int = when {
        // On the day tab the slot within the day depends on the resolution. At 13:42, tenth-hour
        // gives 13*10+42/6=137, quarter-hour gives 13*4+42/15=54, half-hour gives 13*2+42/30=27
        // and hour gives 13.
        dayNumber != null -> {
            //For a day we get the index based on resolution we get
            dateMap.localDate checkIsEqual LocalDate.of(year, monthNumber!! + 1, dayNumber)
            val time = dateMap.localTime
            // Any other resolution reaches error(), which throws IllegalStateException and fails
            // the collecting flow.
            when (resolution) {
                Resolution.TENTH_HOUR -> time.hour * 10 + time.minute / 6
                Resolution.FOURTH_HOUR -> time.hour * 4 + time.minute / 15
                Resolution.HALF_HOUR -> time.hour * 2 + time.minute / 30
                Resolution.HOUR -> time.hour
                else -> error("Incorrect resolution ($resolution) on the Day tab.")
            }
        }

        // On the month tab the slot is the zero-based day of month, so the 15th maps to 14.
        monthNumber != null -> {
            ((dateMap.localDate.monthValue) checkIsEqual (monthNumber + 1)).run {
                (dateMap.localDate.year) checkIsEqual year
            }
            //For a month we return the day of month
            dateMap.localDate.dayOfMonth - 1
        }

        else -> {
            //    For a year we return the month
            (dateMap.localDate.year) checkIsEqual year
            // On the year tab the slot is the zero-based month, so March maps to 2.
            dateMap.localDate.monthValue - 1
        }
    }

    /**
     * get the forecast data list from date map
     * consumption
     * */
    private fun getForecastData(): Flow<List<IndexedValue<ConsumptionDateMap>>> =
        combineTuple(unitState, sourceState, modeState)
            .flatMapLatest { (unit, source, _) -> getForecastUseCase(source.fuel, unit, resolution) }
            .map { it.toConsumptionDateMapList(year, monthNumber) }
            .map { forecast -> forecast.filter { it.localDate isIn datePoint }.indexedValues() }
            .onStart { emit(emptyList()) }
            .flowOn(Dispatchers.Default)

    // A getter, so each read builds a new upstream query and a new LiveData. The unit comes from
    // the LiveData copy of unitState.
    val gridCardData: LiveData<GridDataWrapper>
        get() = combineTuple(unit.asFlow(), sourceState)
            .flatMapLatest { (unit, source) -> getGridDataUseCase(unit, source, resolution, datePoint) }
            .asLiveData()

    /**
     * Generate the key for key selector function based on the selected period
     * */
    private fun keySelector(dateMap: ConsumptionDateMap): String {
        // Calendar.getInstance uses the default time zone, so the day, month and year are taken in
        // the device's zone.
        val calendar = Calendar.getInstance().apply { //adapt date to calendar
            time = dateMap.date
        }
        val day = calendar.get(Calendar.DAY_OF_MONTH) //Same format as [key]
        // Calendar.MONTH is zero-based, like monthNumber, so a point in March 2024 yields month 2.
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        // Produces the same layout as key, so groupBy buckets can be looked up with it. On a month
        // tab, a point on 2024-03-09 gives "2 2024".
        return when {
            dayNumber != null -> "$day $month $year"
            monthNumber != null -> "$month $year"
            else -> "$year"
        }
    }

    // Card support is plain membership in the tab config read at construction.
    fun supports(card: InsightsCard) = card in tabConfig.cards

    fun supports(filter: SelectableGraph) = filter in tabConfig.filters

    val validCards: List<InsightsCard>
        get() = tabConfig.cards

    /**
     * Returns the filters of this tab for the current location
     * */
    val filters: Flow<List<SelectableGraph>>
        get() = getCurrentLocationUseCase.getCurrentLocationFlow()
            .map { tabConfig.filters }
            .flowOn(Dispatchers.Default)

    // Re-requested whenever the source changes, using the period's first date and the tab kind.
    val breakdownData: Flow<BreakDownDataWrapper>
        get() = sourceState.flatMapLatest { source -> fetchBreakdown(source, usageDate, insightsPeriod) }

    // --- PRICE DATA ---
    fun getDailyPrice(date: Date): Flow<DailyPriceDataWrapper> =
        getCurrentLocationUseCase.getCurrentLocationFlow().flatMapLatest { location ->
            getDailyPriceCardDataUseCase(location.id, date)
        }

    /**
     * Fetch the electricity market price of the user from the backend for the given time period
     * Period can be YEAR, MONTH or DAY
     * */
    fun fetchMarketPrice() {
        // The market price is requested at the same granularity as the tab's period, so a month
        // tab asks for a monthly price.
        val marketResolution = when (insightsPeriod) {
            InsightsPeriod.DAY -> Resolution.DAY
            InsightsPeriod.MONTH -> Resolution.MONTH
            InsightsPeriod.YEAR -> Resolution.YEAR
        }

        // Only tabs that show the electricity price card trigger the request.
        if (InsightsCard.ELECTRICITY_PRICE_CARD in tabConfig.cards) {
            onDefault {
                // collectLatest starts a fetch for each new location and cancels an unfinished
                // fetch for the previous one.
                getCurrentLocationUseCase.getCurrentLocationFlow().collectLatest {
                    // Anchored on the first date of the period's range.
                    fetchImportPriceUseCase(it, marketResolution, datePoint.dateRange.first)
                }
            }
        }
    }

    /**
     * Fetch the similar homes data from the backend and compare it with the given consumption
     * @return ComparisonDataWrapper Either the [NoData] or [Data] containing the wrapper data
     * */
    private fun getSimilarHomesData(current: LocationDataWrapper): Flow<ComparisonDataWrapper> =
        getSimilarHomesDataUseCase(current.fuel, current.unit, Resolution.MONTH).mapLatest { similarHomes ->
            val similarHomesConsumption =
                similarHomes.filter { it.localDate isIn datePoint }.sumOf { it.consumption }
            // Only real consumption produces a comparison. A NoData current value yields NoData
            // even when similar homes have values.
            if (current is LocationDataWrapper.Data) {
                // Both sides are totals over the period. For example, 120 kWh here against 150 kWh
                // for similar homes. previousMonthYearConsumption is fixed at 0.0 for this card.
                val consumption = current.data.sumOf { it.value.consumption }
                ComparisonDataWrapper.Data(
                    unit = current.unit,
                    hideCard = false,
                    forecast = null,
                    comparisonConsumption = similarHomesConsumption,
                    consumption = consumption,
                    previousMonthYearConsumption = 0.0
                )
            } else ComparisonDataWrapper.NoData(unit = current.unit)
        }

    /**
     * Fetch the forecast data and the consumption data for the comparison resolution,
     * then compare the forecast of the current time period with the consumption of the
     * previous time period.
     *
     * @return ComparisonDataWrapper Either the [NoData] or [Data] containing the wrapper data
     * */
    private suspend fun comparisonWithPreviousPeriod(
        fuel: FuelType, unit: ConsumptionUnit,
    ): Flow<ComparisonDataWrapper> {
        // The comparison resolution can differ from the chart's resolution; see
        // calcComparisonResolution.
        val comparisonResolution = calcComparisonResolution(fuel)
        //Get the forecast data from the backend
        val forecast = getForecastUseCase(fuel, unit, comparisonResolution)
        //Get the consumption data to compare with
        val consumptionLastYear =
            getConsumptionUseCase(fuel, unit, comparisonResolution)

        // combine waits for both the forecast and the consumption to emit, then rebuilds the
        // wrapper on each update from either. The forecast is first turned into date maps for this
        // year and month.
        return combine(forecast, consumptionLastYear) { data, existingData ->
            existingData.toComparisonDataWrapper(unit, data.toConsumptionDateMapList(year, monthNumber))
        }
    }

    /**
     * Compare the consumption of the given period with similar homes
     * @return ComparisonDataWrapper Either the [NoData] or [Data] containing the wrapper data
     * */
    private fun UsageViewModel.comparisonWithSimilarHomes(
        fuel: FuelType,
        unit: ConsumptionUnit
    ): Flow<ComparisonDataWrapper> {
        val comparisonResolution = calcComparisonResolution(fuel)
        // Each consumption emission is clipped to this period and then replaced by a similar-homes
        // query for that series. A newer emission cancels the previous query.
        return getConsumptionDynamicUseCase(fuel, unit, comparisonResolution)
            .flatMapLatest { getSimilarHomesData(it.toLocationDataWrapper(unit, fuel)) }
    }

    /**
     * Get the resolution to be used for fetching comparison data
     * @param fuelType used for fetching consumption data
     * */
    private fun calcComparisonResolution(fuelType: FuelType): Resolution = when (insightsPeriod) {
        // Day tabs compare daily values.
        InsightsPeriod.DAY -> Resolution.DAY
        InsightsPeriod.MONTH -> {
            // Month tabs use daily data only when the location reports a consumption resolution
            // whose order is at or below DAY's. A missing location, fuel, consumption or
            // resolution falls back to MONTH.
            val hasHourlyData = getCurrentLocationUseCase.getCurrentLocation()?.getFuel(fuelType)
                ?.consumption?.resolution?.order?.let { currentResolutionOrder ->
                    currentResolutionOrder <= Resolution.DAY.order
                } ?: false
            if (hasHourlyData) Resolution.DAY else Resolution.MONTH
        }

        // Year tabs compare monthly totals.
        InsightsPeriod.YEAR -> Resolution.MONTH
    }

    /**
     * Gets highest consumption resolution without throwing the exception.
     * @return Resolution? Null if fuel is not supported.
     * */
    private fun highestResolution(
        fuelType: FuelType,
        location: Location
    ): Resolution? {
        // Collects the resolutions of the four entity types for the fuel, skipping any that are
        // unset. A fuel absent from the location returns null at once.
        val resolutions = location.getFuel(fuelType)?.run {
            arrayOf(
                imported?.resolution,
                exported?.resolution,
                consumption?.resolution,
                production?.resolution
            ).filterNotNull()
        } ?: return null
        // The smallest order counts as the highest resolution. An empty list also yields null.
        return resolutions.minByOrNull { it.order }
    }

    // True when the tab's fixed resolution has an order at least that of the location's finest
    // resolution for the selected fuel. False when the fuel has no resolution. It feeds
    // noDataReason in chartData.
    private val supportedResolution = combineTuple(
        fuelState,
        getCurrentLocationUseCase.getCurrentLocationFlow()
    ).mapLatest { (type, currentLocation) ->
        highestResolution(
            fuelType = type,
            location = currentLocation
        )?.let { resolution.order >= it.order } ?: false
    }.flowOn(Dispatchers.Default)

    /**
     * Return temperature data
     * @return indexed temperature values
     * */
    private fun getTemperatureData(): Flow<List<IndexedValue<Double>>> =
        filterGraph.flatMapLatest { graph ->
            if (graph == SelectableGraph.TEMPERATURE) getTemperatureUseCase(datePoint).map { it.orEmpty() }
            else flowOf(emptyList())
        }

    // A getter that combines seven inputs, so nothing is emitted until each has emitted once. The
    // forecast input starts with an empty list, and unsupported price or temperature inputs become
    // single null emissions. The selected graph is a snapshot of filterGraph.value and not a
    // combine input. Prices are charted only when filterOn is set, but priceDataAvailable reports
    // any non-zero price.
    val chartData: Flow<ChartUsageDataWrapper>
        get() = combineTuple(
            isLoading, supportedResolution,
            _consumptionData, _productionData, getForecastData(),
            if (supports(SelectableGraph.ELECTRICITY_PRICE)) observeElectricityPrice(
                insightsPeriod,
                datePoint.dateRange
            ) else flowOf(null),
            if (supports(SelectableGraph.TEMPERATURE)) getTemperatureData() else flowOf(null)
        ).map { (loading, supported, consumption, production, forecast, price, temperature) ->
            ChartUsageDataWrapper(
                unit = consumption.unit,
                fuel = consumption.fuel,
                filter = filterGraph.value,
                consumption = consumption.data,
                production = production?.data.orEmpty(),
                forecast = forecast,
                price = price?.takeIf { it.filterOn }?.data.orEmpty(),
                temperature = temperature.orEmpty(),
                noDataReason = noDataReason(usageDate, loading, supported, consumption, production, forecast, price),
                loading = loading,
                priceDataAvailable = price?.data?.any { it != 0.0 } == true
            )
        }.flowOn(Dispatchers.Default)

    // Groups the raw series by keySelector to get the comparison totals, then adds a
    // forecast-aware total for this period.
    private fun List<ConsumptionDateMap>.toComparisonDataWrapper(
        unit: ConsumptionUnit,
        forecast: List<ConsumptionDateMap>
    ): ComparisonDataWrapper {
        val consumptionDateList = groupBy(::keySelector)

        //Total Consumption of previous year or previous month in the same date range
        val (totalConsumptionOfPeriod1, totalConsumptionOfPeriod2, totalConsumptionOfPeriod3) = when (insightsPeriod) {
            // Month tabs compare month on month, while day and year tabs both use the year
            // grouping.
            InsightsPeriod.MONTH -> consumptionDateList.getMonthComparisonValues()
            InsightsPeriod.DAY -> consumptionDateList.getYearComparisonValues()
            InsightsPeriod.YEAR -> consumptionDateList.getYearComparisonValues()
        }

        // Only points inside the period count toward the total.
        val data = filter { it.localDate isIn datePoint }

        //Calculate total forecast value
        val forecastTime = forecast.map { it.date }
        // Actual values are kept only for dates the forecast does not cover, so no date is counted
        // twice. Actuals of 10 on days 1–5 and a forecast of 12 on days 5–7 give 40 + 36 = 76.
        val excludedForecastTotal = data.filter { it.date !in forecastTime }.sumOf { it.consumption }
        val forecastTotal = forecast.sumOf { it.consumption }
        val totalConsumption = excludedForecastTotal + forecastTotal

        // Data needs a positive total in the earlier period or the current one; otherwise the card
        // shows NoData.
        return if (totalConsumptionOfPeriod1 > 0.0 || totalConsumptionOfPeriod2 > 0.0)
            ComparisonDataWrapper.Data(
                unit = unit,
                hideCard = false,
                forecast = totalConsumption,
                comparisonConsumption = totalConsumptionOfPeriod1,
                consumption = totalConsumptionOfPeriod2,
                previousMonthYearConsumption = totalConsumptionOfPeriod3
            )
        else ComparisonDataWrapper.NoData(unit = unit)
    }

    /**
     * Get the comparison values in the required format for month(month on month) period time period
     * [keySelector] is used as key for [groupBy], the keys are "monthNumber year"
     *
     * This function then maps to 3 values
     * totalConsumptionOfPeriod1 = total consumption of the month 1 month before 'key'
     * totalConsumptionOfPeriod2 = total consumption of the 'key'
     * totalConsumptionOfPeriod3 = total consumption of the month 12 months before 'key'
     * */
    private fun Map<String, List<ConsumptionDateMap>>.getMonthComparisonValues(): Triple<Double, Double, Double> {

        //previous month
        val previousMonth = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthNumber ?: 0)
            // The day of month is set to 1 first, so a current day such as the 31st cannot roll
            // the date into the next month. Stepping back from January (monthNumber 0) of 2024
            // gives month 11 of 2023, key "11 2023".
            add(Calendar.MONTH, -1) //Present month - 1
        }

        //same month of the previous year
        val sameMonthLastYear =
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.YEAR, year - 1)
                set(Calendar.MONTH, monthNumber ?: 0)
            }

        //grouping keys
        val previousMonthKey = "${previousMonth[Calendar.MONTH]} ${previousMonth[Calendar.YEAR]}"
        // Reuses the tab key, which has the same "month year" layout on a month tab.
        val currentKey = key
        // The same zero-based month one year earlier, for example "0 2023" for January 2024.
        val lastYearMonthKey = "${sameMonthLastYear[Calendar.MONTH]} ${sameMonthLastYear[Calendar.YEAR]}"

        // A month absent from the grouping counts as 0.0, and the same holds for the two sums
        // below.
        val previousMonthConsumption =
            if (keys.contains(previousMonthKey)) {
                getValue(previousMonthKey).sumOf { it.consumption }
            } else 0.0

        val currentConsumption =
            if (keys.contains(currentKey)) {
                getValue(currentKey).sumOf { it.consumption }
            } else 0.0

        val lastYearConsumption =
            if (keys.contains(lastYearMonthKey)) {
                getValue(lastYearMonthKey).sumOf { it.consumption }
            } else 0.0

        return Triple(previousMonthConsumption, currentConsumption, lastYearConsumption)
    }

    /**
     * Get the comparison values in the required format for year(year on year) period time period
     * [keySelector] is used as key for [groupBy], the keys are years
     *
     * totalConsumptionOfPeriod1 = total consumption of the previous year, if all 12 months are available
     * totalConsumptionOfPeriod2 = total consumption of this year
     * totalConsumptionOfPeriod3 = 0.0 :- not used
     * */
    private fun Map<String, List<ConsumptionDateMap>>.getYearComparisonValues(): Triple<Double, Double, Double> {
        // Keys are plain years here, for example "2023" and "2024" on a 2024 tab.
        val previousYearKey = "${year - 1}"
        val currentYearKey = "$year"

        // The previous year counts only when its group holds exactly 12 entries, one per month at
        // monthly resolution. Eleven months give 0.0.
        val previousYearConsumption = if (previousYearKey in this && getValue(previousYearKey).size == 12) {
            //If consumption data is available for one year
            this[previousYearKey]!!.sumOf { it.consumption }
        } else 0.0

        val currentYearConsumption =
            if (keys.contains(currentYearKey)) {
                getValue(currentYearKey).sumOf { it.consumption }
            } else 0.0

        // The third value is not used for years and is fixed at 0.0.
        return Triple(previousYearConsumption, currentYearConsumption, 0.0)
    }

    // Current collector of an external loading flow, kept so that a new flow can replace it.
    private var observingIsLoading: Job? = null

    fun observeIsLoading(flow: Flow<Boolean>) {
        // Cancels the previous collector first, so only the latest flow writes isLoading. The job
        // lives in viewModelScope and ends when the view model is cleared.
        observingIsLoading?.cancel(); observingIsLoading = viewModelScope.launch {
            flow.collect { isLoading.value = it }
        }
    }

    // Pairs each point with its chart slot from index, so indices can repeat or skip when points
    // share a slot or leave one empty.
    private fun List<ConsumptionDateMap>.indexedValues(): List<IndexedValue<ConsumptionDateMap>> =
        map { IndexedValue(index(it), it) }
}
