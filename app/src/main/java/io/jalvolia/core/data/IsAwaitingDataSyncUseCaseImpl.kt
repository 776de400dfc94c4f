/*
 * Turns the current-location flow into a boolean flow that says whether the location is still
 * waiting for data sync. Each emitted location is checked across the metadata of all its fuels.
 */
package io.jalvolia.core.data

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.eliqmodels.fuel.FuelMetaData
import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class IsAwaitingDataSyncUseCaseImpl @Inject constructor(
    private val locationUseCase: GetLocationUseCase,
) : IsAwaitingDataSyncUseCase {

    /**
     * Follows the current location: true while one of its fuels waits for its first data.
     */
    override operator fun invoke(): Flow<Boolean> {
        return locationUseCase.getCurrentLocationFlow().map { it.isAwaitingDataSync() }
    }

    private fun Location.isAwaitingDataSync(): Boolean {
        val metadata = fuelsList.flatMap { it.metadataList }

        // A location with no fuel metadata counts as not waiting; a single WaitingForData entry on
        // any fuel makes the result true.
        return metadata.isNotEmpty() && metadata.any { it.status == FuelMetaData.Status.WaitingForData }
    }
}
