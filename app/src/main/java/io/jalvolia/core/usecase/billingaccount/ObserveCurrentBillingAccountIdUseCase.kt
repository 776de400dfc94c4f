/*
 * Turns the stream of current location ids into billing account id results, skipping null ids and
 * consecutive repeats of the same id.
 */
package io.jalvolia.core.usecase.billingaccount

import dev.forkhandles.result4k.Result
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

class ObserveCurrentBillingAccountIdUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val getBillingAccountId: GetCurrentBillingAccountIdUseCase,
) {

    operator fun invoke(): Flow<Result<String, Unit>> {
        // mapLatest cancels a lookup still running when a new location arrives, so only the newest
        // location's result is emitted.
        return locationRepository.getCurrentLocationIdFlow()
            .filterNotNull()
            .distinctUntilChanged()
            .mapLatest { location ->
                getBillingAccountId(location)
            }
    }
}
