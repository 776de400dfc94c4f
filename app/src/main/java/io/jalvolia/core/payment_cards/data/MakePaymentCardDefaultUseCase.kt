/*
 * Makes a payment card the default for the signed-in user in two chained steps. First, a request
 * built with the user's email yields a ticket id. That ticket is then passed to getTicketStatus
 * with the default-card initiated and completed statuses. The steps are joined by result4k
 * flatMap, so a failure in the first step skips the second, and the payment cards refresh trigger
 * fires once the status step returns.
 */
package io.jalvolia.core.payment_cards.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.flatMap

import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.EliqApi.CheckTicketStatusResponse
import io.jalvolia.network.service.EliqApi.PaymentCardActionRequest
import io.jalvolia.utils.PaymentCardId

import javax.inject.Inject

class MakePaymentCardDefaultUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val userRepository: UserRepository,
    private val refreshTrigger: PaymentCardsRefreshTrigger,
    private val getTicketStatus: GetTicketStatusUseCase,
    private val performApiCall: PerformPaypointApiCall
) {
    /**
     * refresh runs inside also, so it fires whether getTicketStatus succeeds or fails, but never
     * when makeCardDefault has already failed.
     */
    suspend operator fun invoke(card: PaymentCardId) = makeCardDefault(card)
        .flatMap { ticket ->
            getTicketStatus(
                ticketId = ticket,
                pendingStatus = CheckTicketStatusResponse.Status.DefaultCardInitiated,
                completedStatus = CheckTicketStatusResponse.Status.DefaultCardCompleted
            ).also { refreshTrigger.refresh() }
        }

    /**
     * Without a current user email no request is sent and the result is Failure(null), which
     * flatMap in invoke passes straight through.
     */
    private suspend fun makeCardDefault(card: PaymentCardId) = userRepository
        .getCurrentUserEmail()
        ?.let { email ->
            performApiCall.invokeWithTicketId {
                api.makePaymentCardDefault(
                    body = PaymentCardActionRequest(
                        clientId = ApplicationModule.CLIENT_ID,
                        cardId = card,
                        email = email
                    )
                )
            }
        } ?: Failure(null)
}
