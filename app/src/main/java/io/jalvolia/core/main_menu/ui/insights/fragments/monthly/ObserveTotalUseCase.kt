/*
 * Produces a stream of period totals for the insights screen, for a single day, a calendar month
 * or a whole year. Each public invoke sets a resolution, a date predicate and a from/to range.
 * doInvoke then combines the current location with the selected source, unit and mode filters, and
 * switches to a new inner flow whenever any of them changes. A meter source queries the meter use
 * case over the from/to range and sums every returned value. Any other source reads consumption or
 * import data, plus production or export data when hasProductionOrExport allows it, and sums the
 * entries the predicate accepts; each result is wrapped in a Total.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly

import com.zhuinden.flowcombinetuplekt.combineTuple
import io.jalvolia.core.consumption.data.GetMeterConsumptionUseCase
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase
import io.jalvolia.core.consumption.domain.usecase.GetExportedUseCase
import io.jalvolia.core.consumption.domain.usecase.GetImportedUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds no mutable state of its own; every returned flow reads the shared filter states, so totals
 * follow the current selections rather than arguments passed here.
 */
class ObserveTotalUseCase @Inject constructor(
    private val insightsFilterStates: InsightsFilterStates,
    private val getConsumptionDynamicUseCase: GetConsumptionDynamicUseCase,
    private val getImportedUseCase: GetImportedUseCase,
    private val getProductionDynamicUseCase: GetProductionDynamicUseCase,
    private val getExportedUseCase: GetExportedUseCase,
    private val locationUseCase: GetLocationUseCase,
    private val getMeterConsumptionUseCase: GetMeterConsumptionUseCase
) {

    /**
     * Day resolution with a predicate that keeps only entries dated on that day; to is the
     * following day, and only the meter path reads it as its range end.
     */
    fun invoke(day: LocalDate) = doInvoke(
        fuelResolution = { _, _, _ -> Resolution.DAY },
        meterResolution = Resolution.DAY,
        filter = { it.localDate == day },
        from = day,
        to = day.plusDays(1)
    )

    /**
     * Fuel data is fetched per day and only entries inside the month are kept, so thirty matching
     * entries of 1.0 each sum to 30.0; the meter range runs from the first of the month to the
     * first of the next.
     */
    fun invoke(yearMonth: YearMonth) = doInvoke(
        fuelResolution = { _, _, _ -> Resolution.DAY },
        meterResolution = Resolution.DAY,
        filter = { YearMonth.from(it.localDate) == yearMonth },
        from = yearMonth.atDay(1),
        to = yearMonth.plusMonths(1).atDay(1)
    )

    /**
     * Month resolution, so the fuel path sums up to twelve monthly entries whose year matches; the
     * meter range runs from the start of the year to the start of the next.
     */
    fun invoke(year: Int) = doInvoke(
        fuelResolution = { _, _, _ -> Resolution.MONTH },
        meterResolution = Resolution.MONTH,
        filter = { it.localDate.year == year },
        from = LocalDate.of(year, Month.JANUARY, 1),
        to = LocalDate.of(year + 1, Month.JANUARY, 1)
    )

    /**
     * combineTuple emits only after all four inputs have produced a value, and transformLatest
     * cancels the running inner flow whenever any of them changes, so no total for an old
     * location, unit or mode follows a switch. flowOn runs this upstream work, including the
     * summing, on Dispatchers.Default.
     */
    private fun doInvoke(
        fuelResolution: (Location, FuelType, EntityType) -> Resolution,
        meterResolution: Resolution,
        filter: (ConsumptionDateMap) -> Boolean,
        from: LocalDate,
        to: LocalDate
    ) = combineTuple(
        locationUseCase.getCurrentLocationFlow(),
        insightsFilterStates.sourceState(),
        insightsFilterStates.unitState(),
        insightsFilterStates.modeState()
    ).transformLatest { (location, source, unit, mode) ->
        emitAll(
            when (source) {
                is InsightsFilterStates.Source.Meter -> {
                    // The meter path does not use the predicate; only the from/to range of the
                    // query limits the data.
                    meterTotalFlow(source, unit, meterResolution, from, to, mode)
                }

                else -> fuelTotalFlow(
                    location = location,
                    fuel = source.fuel,
                    unit = unit,
                    mode = mode,
                    resolution = { fuelResolution(location, source.fuel, it) },
                    filter = filter
                )
            }
        )
    }.flowOn(Dispatchers.Default)

    /**
     * combine emits again whenever either side updates, pairing it with the latest value of the
     * other. isEstimated can only be true in ConsumptionProduction mode, and the && skips the
     * isEstimated check entirely in ImportExport mode.
     */
    private fun fuelTotalFlow(
        location: Location,
        fuel: FuelType,
        unit: ConsumptionUnit,
        mode: InsightsFilterStates.Mode,
        resolution: (EntityType) -> Resolution,
        filter: (ConsumptionDateMap) -> Boolean
    ): Flow<Total> = combine(
        consumptionImportFlow(
            mode = mode,
            fuel = fuel,
            unit = unit,
            resolution = resolution,
            filter = filter
        ),
        if (hasProductionOrExport(location, fuel)) {
            productionExportFlow(
                mode = mode,
                fuel = fuel,
                unit = unit,
                resolution = resolution,
                filter = filter
            )
        } else {
            // A one-shot flow of null keeps combine emitting; the resulting Total then has a null
            // productionExport.
            flowOf(null)
        },
    ) { consumption, production ->
        Total(
            consumptionImport = consumption,
            productionExport = production,
            unit = unit,
            mode = mode,
            isEstimated = mode == InsightsFilterStates.Mode.ConsumptionProduction && isEstimated(
                location,
                fuel
            )
        )
    }

    /**
     * Folds from 0.0 over every returned data point, so values 1.0 and 2.5 give 3.5 and an empty
     * response gives 0.0 rather than null; productionExport is null here and the total is not
     * marked estimated.
     */
    private fun ObserveTotalUseCase.meterTotalFlow(
        source: InsightsFilterStates.Source.Meter,
        unit: ConsumptionUnit,
        resolution: Resolution,
        from: LocalDate,
        to: LocalDate,
        mode: InsightsFilterStates.Mode
    ): Flow<Total> = getMeterConsumptionUseCase(
        meterId = source.id,
        unit = unit,
        resolution = resolution,
        fuel = source.fuel,
        from = from,
        to = to
    ).map { list -> list.data.fold(0.0) { acc, next -> acc + next.value.consumption } }
        .map { result ->
            Total(
                consumptionImport = result,
                productionExport = null,
                unit = unit,
                mode = mode,
                isEstimated = false
            )
        }

    /**
     * Mode picks the data set: consumption in ConsumptionProduction, imported energy in
     * ImportExport. Each emitted list becomes the sum of its entries matching the filter, or null
     * when none match.
     */
    private fun consumptionImportFlow(
        mode: InsightsFilterStates.Mode,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: (EntityType) -> Resolution,
        filter: (ConsumptionDateMap) -> Boolean
    ) = when (mode) {
        InsightsFilterStates.Mode.ConsumptionProduction -> getConsumptionDynamicUseCase(
            fuelType = fuel, unit = unit, resolution = resolution
        )

        InsightsFilterStates.Mode.ImportExport -> getImportedUseCase(
            fuelType = fuel, unit = unit, resolution = resolution
        )
    }.map { it.findTotal(filter) }

    /**
     * Second figure of the pair: production in ConsumptionProduction mode, exported energy in
     * ImportExport mode, reduced the same way as the first.
     */
    private fun productionExportFlow(
        mode: InsightsFilterStates.Mode,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: (EntityType) -> Resolution,
        filter: (ConsumptionDateMap) -> Boolean
    ) = when (mode) {
        InsightsFilterStates.Mode.ConsumptionProduction -> getProductionDynamicUseCase(
            fuelType = fuel, unit = unit, resolution = resolution
        )

        InsightsFilterStates.Mode.ImportExport -> getExportedUseCase(
            fuelType = fuel, unit = unit, resolution = resolution
        )
    }.map { list -> list.findTotal(filter) }

    // Null when no entry matches the predicate.
    private fun List<ConsumptionDateMap>.findTotal(
        predicate: (ConsumptionDateMap) -> Boolean
    ) = filter(predicate)
        .takeIf(List<ConsumptionDateMap>::isNotEmpty)
        ?.sumOf(ConsumptionDateMap::consumption)

    /**
     * Both figures are nullable: null means no matching entry or no production/export side, which
     * differs from a real 0.0 sum. unit and mode record the filters the figures were computed
     * under.
     */
    data class Total(
        val consumptionImport: Double?,
        val productionExport: Double?,
        val unit: ConsumptionUnit,
        val mode: InsightsFilterStates.Mode,
        val isEstimated: Boolean
    )
}
