/*
 * Ensures an email has a Paypoint account for a given fuel and meter number, adding one only when
 * none is found. The lookup lists the email's accounts and counts entries matching both values:
 * zero triggers an add call, one means success and more becomes a failure. Adding passes the id
 * from invokeWithTicketId to getTicketStatus. The first failure string stops the flow and is
 * returned as is.
 */
package io.jalvolia.core.top_up.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.flatMap
import dev.forkhandles.result4k.map
import dev.forkhandles.result4k.onFailure
import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.payment_cards.data.GetTicketStatusUseCase
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.EliqApi.CheckTicketStatusResponse.Status
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.MeterPan
import javax.inject.Inject

// Client id at the Eliq API
private const val CLIENT_ID = 0L

class EnsurePaypointAccountAddedUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val performApiCall: PerformPaypointApiCall,
    private val getTicketStatus: GetTicketStatusUseCase
) {

    suspend operator fun invoke(
        fuel: InitTopUpRequest.PaymentData.TopUpFuel,
        email: String,
        meterNumber: MeterPan
    ): Result<Unit, String> {
        // onFailure returns from invoke itself, so a failed lookup skips the add step entirely.
        val accountExist = accountExist(email, fuel, meterNumber).onFailure { return it }

        if (!accountExist) {
            addAccount(fuel, email, meterNumber).onFailure { return it }
        }

        return Success(Unit)
    }

    private suspend fun accountExist(
        email: String,
        fuel: InitTopUpRequest.PaymentData.TopUpFuel,
        meterNumber: MeterPan
    ): Result<Boolean, String> =
        performApiCall
            .invokeGeneric {
                api.getPaypointAccounts(EliqApi.ClientIdEmailRequest(CLIENT_ID, email))
            }
            .map { it.countMatchingMeters(fuel, meterNumber) }
            .flatMap { count ->
                // More than one matching meter is ambiguous
                when (count) {
                    0 -> Success(false)
                    1 -> Success(true)
                    else -> Failure("Found $count matching meters")
                }
            }

    private fun EliqApi.GetPaypointAccountsResponse.countMatchingMeters(
        fuel: InitTopUpRequest.PaymentData.TopUpFuel,
        number: MeterPan
    ): Int =
        data.data.count {
            // Both fields must match, so an entry with the same meter number but another fuel
            // counts as zero and still leads to an add.
            it.fuel == fuel && it.number == number
        }

    private suspend fun addAccount(
        fuel: InitTopUpRequest.PaymentData.TopUpFuel,
        email: String,
        meterNumber: MeterPan
    ): Result<Unit, String> =
        performApiCall.invokeWithTicketId {
            val params = EliqApi.AddPaypointAccountRequest(
                CLIENT_ID,
                email,
                fuel,
                meterNumber
            )

            // The flatMap means success depends on getTicketStatus for this id and the initiated
            // and completed add statuses, not only on the add call itself.
            api.addPaypointAccount(params)
        }.flatMap { ticketId ->
            getTicketStatus(
                ticketId,
                Status.AddAccountInitiated,
                Status.AddAccountCompleted
            )
        }
}
