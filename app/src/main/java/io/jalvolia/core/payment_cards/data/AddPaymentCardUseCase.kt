/*
 * Adds a payment card for the current user and then checks the ticket the server returns. invoke
 * calls addCard, which reads the user's email, builds an add-card request from the card, nickname
 * and billing address, and sends it through performApiCall.invokeWithTicketId to get a TicketId.
 * On success, that ticket goes to getTicketStatus with the AddCardInitiated and AddCardCompleted
 * statuses, and the card list refresh is triggered afterwards. Errors travel as String failures.
 */
package io.jalvolia.core.payment_cards.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.asFailure

import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.EliqApi.CheckTicketStatusResponse.Status
import io.jalvolia.network.service.payment_card.AddPaymentCardRequest
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.network.service.top_up.InitTopUpRequest.PaymentData.BillingAddress
import io.jalvolia.utils.PaymentCard
import io.jalvolia.utils.TicketId

import javax.inject.Inject

class AddPaymentCardUseCase @Inject constructor(
    @ApplicationModule.NewApiClient
    private val api: EliqApi,
    private val userRepository: UserRepository,
    private val refreshTrigger: PaymentCardsRefreshTrigger,
    private val getTicketStatus: GetTicketStatusUseCase,
    private val performApiCall: PerformPaypointApiCall,
    private val translation: Translation
) {

    suspend operator fun invoke(
        card: PaymentCard,
        nick: String,
        address: BillingAddress
    ): Result<Unit, String> {

        // Only a successful add reaches the ticket check; a Failure is returned as it is, so no
        // refresh happens when the request itself fails.
        return when (val result = addCard(card, nick, address)) {
            is Success -> getTicketStatus(
                result.value,
                Status.AddCardInitiated,
                Status.AddCardCompleted
            ).also {
                // The card list is refreshed whatever the ticket status turned out to be.
                refreshTrigger.refresh()
            }
            is Failure -> result
        }

    }

    private suspend fun addCard(
        card: PaymentCard,
        nick: String,
        address: BillingAddress
    ): Result<TicketId, String> {
        // With no current user email, no request is sent and the common translated error text
        // becomes the failure.
        val email = userRepository.getCurrentUserEmail()
            ?: return translation.common.error.asFailure()

        return performApiCall.invokeWithTicketId {
            // The card number sits at the request's top level next to the client id and email,
            // while the remaining card fields go into CardDetails; the card type is converted with
            // the top-up request's Type.from.
            api.addPaymentCard(
                AddPaymentCardRequest(
                    ApplicationModule.CLIENT_ID,
                    card.number,
                    email,
                    AddPaymentCardRequest.AddPaymentCard(
                        nick,
                        AddPaymentCardRequest.AddPaymentCard.CardDetails(
                            InitTopUpRequest.PaymentData.CardDetails.Type.from(card.type),
                            card.ownerName,
                            card.expiryDate,
                            card.securityNumber
                        ),
                        address
                    )
                )
            )
        }
    }
}
