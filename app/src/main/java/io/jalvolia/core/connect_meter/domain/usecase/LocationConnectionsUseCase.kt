/*
 * Each call passes straight to LocationRepository. fetchMeterConnectionsFor returns no status: the
 * status it produces is read from getLocationConnectionsResult.
 */
package io.jalvolia.core.connect_meter.domain.usecase

import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.eliqmodels.location.Location
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The meter-connection status of a location: fetched on request, observed as it changes.
 */
class LocationConnectionsUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    /**
     * In LocationRepositoryImpl this is a StateFlow that starts at LOADING, so a new collector
     * gets the latest status at once.
     */
    fun getLocationConnectionsResult(): Flow<LocationConnectionStatus> =
        locationRepository.getLocationConnectionsResult()

    suspend fun fetchMeterConnectionsFor(location: Location) =
        locationRepository.getLocationConnections(location.id)
}
