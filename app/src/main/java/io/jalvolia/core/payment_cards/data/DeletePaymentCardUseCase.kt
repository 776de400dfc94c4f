/*
 * Deletes a saved payment card: deleteCard sends the delete request with the current user's email
 * and gets a ticket ID back. invoke then waits on that ticket through GetTicketStatusUseCase, from
 * the delete-initiated state to the delete-completed state.
 */
package io.jalvolia.core.payment_cards.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.onFailure

import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.network.service.EliqApi
import io.jalvolia.utils.PaymentCardId
import io.jalvolia.utils.TicketId

import javax.inject.Inject

class DeletePaymentCardUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val userRepository: UserRepository,
    private val refreshTrigger: PaymentCardsRefreshTrigger,
    private val getTicketStatus: GetTicketStatusUseCase,
    private val performApiCall: PerformPaypointApiCall,
) {
    suspend operator fun invoke(card: PaymentCardId): Result<Unit, String?> {
        // If no ticket is obtained, including when the email is missing and the call fails with a
        // null message, the method returns early and the card list is not refreshed.
        val ticketId = deleteCard(card).onFailure { return it }
        val status = getTicketStatus(
            ticketId,
            EliqApi.CheckTicketStatusResponse.Status.DeleteCardInitiated,
            EliqApi.CheckTicketStatusResponse.Status.DeleteCardCompleted
        )
        // The refresh runs whether the ticket wait succeeded or failed, before that wait's result
        // is returned unchanged.
        refreshTrigger.refresh()
        return status
    }

    private suspend fun deleteCard(card: PaymentCardId): Result<TicketId, String?> {
        val email = userRepository.getCurrentUserEmail() ?: return Failure(null)
        return performApiCall.invokeWithTicketId {
            api.deletePaymentCard(EliqApi.PaymentCardActionRequest(ApplicationModule.CLIENT_ID, card, email, null))
        }
    }
}
