/*
 * Asks the repository to reload the signed-in user's vehicles.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.user.domain.UserRepository
import javax.inject.Inject

/** Fetches the user's vehicles again; GetEvCardDataUseCase follows them. */
class UpdateEvDataUseCase @Inject constructor(
    private val evRepository: EvRepository,
    private val userRepository: UserRepository,
) {
    /**
     * With no user id, nothing is fetched and no error is raised; vehiclesFlow keeps its previous
     * value.
     */
    suspend operator fun invoke() {
        userRepository.getCurrentUserId()?.let { evRepository.updateVehicles(it) }
    }
}
