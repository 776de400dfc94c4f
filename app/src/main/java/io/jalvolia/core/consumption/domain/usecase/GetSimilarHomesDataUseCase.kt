package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.SimilarHomesDataWrapper
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The stored consumption of homes similar to a location. */
class GetSimilarHomesDataUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    operator fun invoke(locationId: Int, fuel: FuelType, unit: ConsumptionUnit, resolution: Resolution): Flow<SimilarHomesDataWrapper> =
        locationRepository.getSimilarHomesData(locationId, fuel, unit, resolution)
}
