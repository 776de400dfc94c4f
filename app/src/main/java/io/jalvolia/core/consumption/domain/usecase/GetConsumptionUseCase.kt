/*
 * Declares a suspending use case that returns a flow of consumption series for a fuel type, unit
 * and resolution, with replaceNull defaulting to false.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import kotlinx.coroutines.flow.Flow

interface GetConsumptionUseCase {
    suspend operator fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean = false
    ): Flow<List<ConsumptionDateMap>>
}
