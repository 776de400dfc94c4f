/*
 * Confirms a payment for a ticket by sending the client id and the ticket's value to the API
 * through performApiCall.invokeGeneric, which returns either Unit or an error string.
 */
package io.jalvolia.core.payment_cards.data

import dev.forkhandles.result4k.Result

import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.network.service.EliqApi
import io.jalvolia.utils.TicketId

import javax.inject.Inject

class ConfirmPaymentUseCase @Inject constructor(
    @ApplicationModule.NewApiClient
    private val api: EliqApi,
    private val performApiCall: PerformPaypointApiCall
) {

    suspend operator fun invoke(
        ticketId: TicketId
    ): Result<Unit, String> {
        return performApiCall.invokeGeneric {
            // The TicketId is unwrapped to its raw value for the call.
            api.confirmPayment(
                ApplicationModule.CLIENT_ID,
                ticketId.value
            )
        }
    }
}
