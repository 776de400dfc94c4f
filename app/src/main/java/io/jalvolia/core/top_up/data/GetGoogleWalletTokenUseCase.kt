/*
 * Fetches a Google Wallet token for the current billing account and fuel, returning the token on
 * success and Failure(Unit) for any handled error. It first resolves the billing account id, then
 * calls the API, maps the HTTP response or exception to a FailureReason, and finally collapses
 * that reason to Unit.
 */
package io.jalvolia.core.top_up.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody
import kotlinx.serialization.SerializationException
import java.io.IOException
import javax.inject.Inject

class GetGoogleWalletTokenUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val getBillingAccount: GetCurrentBillingAccountIdUseCase,
) {
    suspend operator fun invoke(fuel: FuelType): Result<String, Unit> {
        // Returning the account lookup's Failure unchanged ends the call before any network
        // request is made.
        val accountId = when (val billingAccount = getBillingAccount()) {
            is Success -> billingAccount.value
            is Failure -> return billingAccount
        }
        val result: Result<String, FailureReason> = runCatching {
            api.getGoogleWalletToken(accountId, fuel.toRemote())
        }.fold(
            {
                // A status outside 200..599, such as 302, throws IllegalStateException from
                // error() instead of producing a Failure.
                when (val code = it.code()) {
                    in 200..299 -> Success(it.body() as String)
                    in 400..499 -> Failure(FailureReason.Client(code, it.parseErrorBody()))
                    in 500..599 -> Failure(FailureReason.Server)
                    else -> error("Unknown response code $code")
                }
            },
            {
                // Only network and parsing errors are mapped; anything else propagates.
                when (it) {
                    is IOException -> Failure(FailureReason.Network)
                    is SerializationException -> Failure(FailureReason.ResponseFormat)
                    else -> throw it
                }
            },
        )
        // Callers get no detail about the cause: a 404 client error and a network failure both
        // become Failure(Unit).
        return when (result) {
            is Success -> result
            is Failure -> Failure(Unit)
        }
    }
}
