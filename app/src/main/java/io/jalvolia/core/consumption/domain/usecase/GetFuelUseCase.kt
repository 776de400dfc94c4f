package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelData
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import kotlinx.coroutines.flow.Flow

/** The stored series of a fuel of the current location, as they change. */
interface GetFuelUseCase {
    operator fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNullWithZero: Boolean,
    ): Flow<FuelData>
}
