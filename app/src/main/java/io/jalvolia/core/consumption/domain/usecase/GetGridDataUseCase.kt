/*
 * Builds a flow of electricity grid totals (consumption, production, imported and exported) summed
 * over a single date point. Meter sources and non-electric fuels short-circuit to one invalid
 * wrapper, so no upstream flow is collected for them. Otherwise four dynamic series are each
 * reduced to one sum over the date point and merged into a GridDataWrapper that starts out
 * invalid.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.insights.GridDataWrapper
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.eliqmodels.DatePoint
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.isIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class GetGridDataUseCase @Inject constructor(
    private val getConsumptionDynamicUseCase: GetConsumptionDynamicUseCase,
    private val getProductionDynamicUseCase: GetProductionDynamicUseCase,
    private val getImportedUseCase: GetImportedUseCase,
    private val getExportedUseCase: GetExportedUseCase,
) {

    operator fun invoke(
        unit: ConsumptionUnit,
        source: InsightsFilterStates.Source,
        resolution: Resolution,
        datePoint: DatePoint,
    ): Flow<GridDataWrapper> {
        // The check short-circuits: a Meter source is whole-home whatever its fuel, and any other
        // source counts as whole-home unless its fuel is ELECTRICITY.
        val isSourceWholeHome = source is InsightsFilterStates.Source.Meter || source.fuel != FuelType.ELECTRICITY
        if (isSourceWholeHome) {
            return flowOf(GridDataWrapper.invalid(unit = unit))
        }

        // Sums the values of the entries whose date falls within the given date point.
        fun sumInDataPoint(
            point: DatePoint,
            iterable: Iterable<ConsumptionDateMap>,
        ) = iterable.filter {
            it.localDate.isIn(point)
        }.sumOf { it.consumption }

        // combine emits nothing until all four flows have emitted once; after that, a new value
        // from any one of them re-emits the wrapper using the latest values of the other three.
        return combine(
            getConsumptionDynamicUseCase(FuelType.ELECTRICITY, unit, resolution)
                .map { sumInDataPoint(datePoint, it) },

            getProductionDynamicUseCase(FuelType.ELECTRICITY, unit, resolution)
                .map { sumInDataPoint(datePoint, it) },

            getImportedUseCase(FuelType.ELECTRICITY, unit, resolution)
                .map { sumInDataPoint(datePoint, it) },

            getExportedUseCase(FuelType.ELECTRICITY, unit, resolution)
                .map { sumInDataPoint(datePoint, it) },
        ) { consumption, production, imported, exported ->
            GridDataWrapper(
                production = production,
                consumption = consumption,
                exported = exported,
                imported = imported,
                unit = unit,
            )
        }.onStart {
            // Collectors receive this invalid placeholder at once, before combine has its first
            // full set of four sums.
            emit(GridDataWrapper.invalid(unit = unit))
        }
    }
}
