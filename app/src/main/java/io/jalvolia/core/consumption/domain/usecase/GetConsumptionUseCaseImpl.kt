package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The consumption series of the current location, as GetConsumptionDynamicUseCase picks it. */
class GetConsumptionUseCaseImpl @Inject constructor(
    private val getConsumptionDynamicUseCase: GetConsumptionDynamicUseCase,
) : GetConsumptionUseCase {
    override suspend fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean,
    ): Flow<List<ConsumptionDateMap>> = getConsumptionDynamicUseCase(fuelType, unit, resolution, replaceNull)
}
