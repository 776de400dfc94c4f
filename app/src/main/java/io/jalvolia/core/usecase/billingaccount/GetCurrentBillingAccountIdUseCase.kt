/*
 * Finds the billing account id for a location, either given or taken from the first non-null
 * current location id, and keeps successful ids in a per-location map. Being a singleton, the
 * instance shares that map with every caller. A mutex serialises lookups, so a second caller for
 * the same location waits and then reads the cached id instead of sending another request.
 */
package io.jalvolia.core.usecase.billingaccount

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.toResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class GetCurrentBillingAccountIdUseCase @Inject constructor(
    private val repository: LocationRepository,
    private val api: EliqApi,
) {

    /**
     * Keyed by location id; entries are only added here, never removed.
     */
    private val cache = mutableMapOf<Int, String>()
    private val mutex = Mutex()

    suspend operator fun invoke(): Result<String, Unit> {
        val location = getCurrentLocation()
        return invoke(location)
    }

    // Only successful lookups are cached, per location
    suspend operator fun invoke(location: Int): Result<String, Unit> = mutex.withLock {
        // On a hit, return@withLock ends the block with the cached id and skips the network call.
        cache[location]?.let { accountId ->
            return@withLock Success(accountId)
        }

        // The fetch runs while the lock is held, so calls for other locations wait for it too.
        val result = fetchBillingAccount(location)
        if (result is Success) {
            cache[location] = result.value
        }
        result
    }

    private suspend fun getCurrentLocation(): Int {
        val locationsFlow = repository.getCurrentLocationIdFlow()
        // Suspends until the repository emits a non-null location id, then uses only that first
        // one.
        return locationsFlow.filterNotNull().first()
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun fetchBillingAccount(location: Int): Result<String, Unit> {
        val response = try {
            handleResponse(api.getLocationBillingAccounts(location))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (exception: Throwable) {
            handleError(exception)
        }.toResult()

        return when (response) {
            is Success -> {
                // Only the first account in the list is used, and an empty list becomes
                // Failure(Unit).
                val accountId = response.value.firstOrNull()?.id
                    ?: return Failure(Unit)

                Success(accountId)
            }
            is Failure -> Failure(response.reason)
        }
    }
}
