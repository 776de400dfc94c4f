/*
 * Builds a fuel's consumption series by collecting the combined fuel stream from GetFuelUseCase
 * through ConsumptionDataCollector.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The consumption series of a fuel, through [ConsumptionDataCollector]. */
class GetConsumptionUseCaseImpl @Inject constructor(
    private val fuelUc: GetFuelUseCase,
) : GetConsumptionUseCase {
    /**
     * Although suspend, invoke only builds a cold flow; nothing is read until that flow is
     * collected.
     */
    override suspend fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean,
    ): Flow<List<ConsumptionDateMap>> = flow {
        // The collector is handed this flow's FlowCollector, so whatever it emits becomes the
        // returned flow's values.
        fuelUc(fuelType, unit, resolution, replaceNull).collect(ConsumptionDataCollector(this))
    }
}
