/*
 * Resolves the charging saving of a vehicle for the current user through the same repository call,
 * getSmartChargeSaving, and with the same return type as GetSmartChargeSavingUseCaseImpl. A
 * missing user id gives a failed Result with IllegalArgumentException.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.ev.domain.model.SmartChargingSaving
import io.jalvolia.core.user.domain.UserRepository
import javax.inject.Inject

class GetEvChargingSavingUseCaseImpl
    @Inject
    constructor(
        private val evRepository: EvRepository,
        private val userRepository: UserRepository,
    ) : GetEvChargingSavingUseCase {
        override suspend fun invoke(vehicleId: Int): Result<SmartChargingSaving> {
            val userId = userRepository.getCurrentUserId()

            return userId?.let {
                evRepository
                    .getSmartChargeSaving(it, vehicleId)
            } ?: Result.failure(IllegalArgumentException("No user Id"))
        }
    }
