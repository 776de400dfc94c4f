/*
 * Removes a vehicle by deleting its vendor connection. invoke finds the vehicle's vendor
 * connection id in the repository's cached vehicle list and gets the current user id, then calls
 * the repository delete only when both are known.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.ui_components.Outcome
import io.jalvolia.core.user.domain.UserRepository
import javax.inject.Inject

internal class RemoveEvUseCaseImpl @Inject constructor(
    private val evRepository: EvRepository,
    private val userRepository: UserRepository
) : RemoveEvUseCase {

    override suspend fun invoke(vehicleId: Int) {
        val vendorConnectionId = getVendorConnectionId(vehicleId)
        val userId = userRepository.getCurrentUserId()
        if (userId == null || vendorConnectionId == null) return
        evRepository.deleteVendorConnection(userId = userId, vendorConnectionId = vendorConnectionId)
    }

    private fun getVendorConnectionId(vehicleId: Int): Int? {
        // Uses only the last cached value, so if the cache is not a Success the vehicle is not
        // found and invoke returns without deleting.
        val vehicles =
            (evRepository.vehiclesFlow.value as? Outcome.Success)?.data ?: emptyList()
        val vehicle = vehicles.find { it.id == vehicleId }
        return vehicle?.vendorConnectionId
    }
}
