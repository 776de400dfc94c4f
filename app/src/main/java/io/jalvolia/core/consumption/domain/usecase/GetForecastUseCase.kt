package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.database.forecast.Forecast
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The stored forecast of a location's fuel. */
class GetForecastUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    operator fun invoke(locationId: Int, fuel: FuelType, unit: ConsumptionUnit, resolution: Resolution): Flow<List<Forecast>> =
        locationRepository.getForecast(locationId, fuel, unit, resolution)
}
