package io.jalvolia.core.consumption.domain.usecase

import androidx.lifecycle.LiveData
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.eliqmodels.location.Location
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The user's locations and the current one (the one the screens show), as stored after the last
 * fetch.
 */
class GetLocationUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    /** The current location, as it changes. */
    operator fun invoke(): LiveData<Location?> = locationRepository.getLocationLiveData()

    /** The current location; null before any location is stored. */
    fun getCurrentLocation(): Location? = locationRepository.getLocation()

    /** The current location, as it changes; nothing is emitted while none is set. */
    fun getCurrentLocationFlow(): Flow<Location> = locationRepository.getCurrentLocationFlow().filterNotNull()

    fun getAllLocations(): Array<Location> = locationRepository.getAllLocations()

    fun getAllLocationsFlow(): Flow<Array<Location>> = locationRepository.getLocationsFlow()

    fun getLocationFromId(id: Int): Location? = locationRepository.getLocationFromId(id)

    /** Makes the location at [position] of [getAllLocations] the current one. */
    fun setCurrentLocation(position: Int) = locationRepository.setCurrentLocation(position)
}
