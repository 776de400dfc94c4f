/*
 * Fetches the smart charging saving for a vehicle, scoped to the current user, by delegating to
 * the repository's getSmartChargeSaving. If no current user id exists, it returns a failed Result
 * carrying IllegalArgumentException; otherwise the repository's Result is returned as is.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.ev.domain.model.SmartChargingSaving
import io.jalvolia.core.user.domain.UserRepository
import javax.inject.Inject

class GetSmartChargeSavingUseCaseImpl
    @Inject
    constructor(
        private val evRepository: EvRepository,
        private val userRepository: UserRepository,
    ) : GetSmartChargeSavingUseCase {
        override suspend fun invoke(vehicleId: Int): Result<SmartChargingSaving> {
            val userId = userRepository.getCurrentUserId()

            return userId?.let {
                evRepository.getSmartChargeSaving(
                    it,
                    vehicleId,
                )
            } ?: Result
                .failure(IllegalArgumentException("No user Id"))
        }
    }
