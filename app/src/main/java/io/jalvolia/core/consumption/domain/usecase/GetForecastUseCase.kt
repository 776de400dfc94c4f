/*
 * Turns the current location id into a stream of the stored forecasts for one fuel, unit and
 * resolution, following location changes.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.forecast.Forecast
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/** The stored forecast of a fuel of the current location (fetched by FetchForecastUseCase). */
class GetForecastUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    /**
     * Null ids are dropped, so nothing is emitted until a location is set, and flatMapLatest
     * cancels the old location's forecast flow on each switch. toRemote runs for each new id, so
     * FuelType.OTHER throws once an id arrives.
     */
    operator fun invoke(fuel: FuelType, unit: ConsumptionUnit, resolution: Resolution): Flow<List<Forecast>> =
        locationRepository.getCurrentLocationIdFlow().filterNotNull().flatMapLatest { locationId ->
            locationRepository.getForecast(locationId, fuel.toRemote(), unit, resolution)
        }
}
