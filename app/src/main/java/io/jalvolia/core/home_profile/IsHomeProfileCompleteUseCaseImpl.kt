/*
 * Reports whether the home profile for the stored location is complete, returning null when no
 * location exists or no completion value comes back.
 */
package io.jalvolia.core.home_profile

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileDataSource
import io.jalvolia.network.service.map
import io.jalvolia.network.service.takeOrNull
import javax.inject.Inject

class IsHomeProfileCompleteUseCaseImpl @Inject constructor(
    private val locationRepository: LocationRepository,
    private val dataSource: HomeProfileDataSource,
) : IsHomeProfileCompleteUseCase {

    override suspend fun invoke(): Boolean? {
        val location = locationRepository.getLocation() ?: return null

        val response = dataSource.getCompletion(locationId = location.id)
        // A completion of 0 maps to false and any positive value to true; takeOrNull yields the
        // nullable result.
        return response.map { it > 0 }.takeOrNull()
    }

}
