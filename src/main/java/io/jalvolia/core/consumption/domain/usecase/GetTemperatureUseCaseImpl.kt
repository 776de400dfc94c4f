/*
 * Turns the current location stream into LiveData of temperatures: each emitted location starts a
 * repository query at the given resolution, and non-empty results become LocationData.
 */
package io.jalvolia.core.consumption.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import io.jalvolia.core.consumption.domain.repository.TemperatureRepository
import io.jalvolia.core.consumption.model.LocationData
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull

internal class GetTemperatureUseCaseImpl @Inject constructor(
    private val temperatureRepository: TemperatureRepository,
    private val locationUseCase: GetLocationUseCase,
) : GetTemperatureUseCase {

    override operator fun invoke(resolution: Resolution): LiveData<LocationData> {
        return locationUseCase
            .currentLocationFlow
            .flatMapLatest { locationEntity ->
                temperatureRepository.getTemperature(locationId = locationEntity.id, resolution)
                    .mapNotNull { temperatures ->
                        if (temperatures.isNotEmpty()) {
                            temperatures.toDomain(resolution)
                        } else {
                            null
                        }
                    }
            }
            .asLiveData()
    }
}
