/*
 * Fetches the detail of one vehicle for the current user by passing both ids to the repository.
 * Without a current user id, it returns a failed Result with IllegalArgumentException and never
 * calls the repository.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.ev.domain.model.VehicleDetail
import io.jalvolia.core.user.domain.UserRepository
import javax.inject.Inject

class GetEvDetailUseCaseImpl
    @Inject
    constructor(
        private val evRepository: EvRepository,
        private val userRepository: UserRepository,
    ) : GetEvDetailUseCase {
        override suspend fun invoke(vehicleId: Int): Result<VehicleDetail> {
            val userId = userRepository.getCurrentUserId()

            return userId?.let {
                evRepository.getVehicle(it, vehicleId)
            } ?: Result.failure(IllegalArgumentException("No user Id"))
        }
    }
