/*
 * Makes sure the current user is registered for card payments. invoke first fetches the user's
 * info by email and succeeds at once if they are already registered. Otherwise it sends a register
 * request by user ID and waits on the returned ticket, from the register-initiated state to the
 * register-completed state. A failed step ends the chain with its error message.
 */
package io.jalvolia.core.payment_cards.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.map
import dev.forkhandles.result4k.onFailure

import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.utils.TicketId

import javax.inject.Inject

class EnsureUserRegisteredUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val userRepository: UserRepository,
    private val getTicketStatus: GetTicketStatusUseCase,
    private val performApiCall: PerformPaypointApiCall,
    private val translation: Translation
) {
    suspend operator fun invoke(): Result<Unit, String> {
        // A failed lookup is returned at once, so no registration is tried while the user's state
        // is unknown.
        val isRegistered = isUserRegistered().onFailure { return it }
        if (isRegistered) return Success(Unit)

        val ticketId = registerUser().onFailure { return it }
        return waitForRegistration(ticketId)
    }

    private suspend fun isUserRegistered(): Result<Boolean, String> {
        val email = userRepository.getCurrentUserEmail()
            ?: return Failure(translation.common.error)
        return performApiCall.invokeGeneric {
            api.getUserInfo(
                EliqApi.ClientIdEmailRequest(
                    ApplicationModule.CLIENT_ID,
                    email
                )
            )
        }.map { it.isUserRegistered }
    }

    private suspend fun registerUser(): Result<TicketId, String> {
        // A missing user ID throws an IllegalStateException instead of returning a Failure, so
        // callers get an exception here.
        val userId = userRepository.getCurrentUserId() ?: error("Can't read user ID")
        return performApiCall.invokeWithTicketId {
            api.registerUser(
                EliqApi.RegisterUserRequest(
                    ApplicationModule.CLIENT_ID,
                    userId
                )
            )
        }
    }

    /**
     * The result of the ticket wait becomes the final result of invoke.
     */
    private suspend fun waitForRegistration(
        ticketId: TicketId
    ) = getTicketStatus(
        ticketId,
        EliqApi.CheckTicketStatusResponse.Status.RegisterInitiated,
        EliqApi.CheckTicketStatusResponse.Status.RegisterCompleted
    )

}
