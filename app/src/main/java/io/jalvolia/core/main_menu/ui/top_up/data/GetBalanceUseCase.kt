/*
 * Fetches an account's balance, optionally for one fuel, through EliqApi and returns the response
 * or any non-cancellation failure as an ApiResult, so callers receive a value instead of an
 * exception.
 */
package io.jalvolia.core.main_menu.ui.top_up.data

import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.network.service.AccountBalanceModel
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse

import java.util.concurrent.CancellationException

import javax.inject.Inject

class GetBalanceUseCase @Inject constructor(
    private val api: EliqApi
) {

    suspend operator fun invoke(
        account: String,
        fuel: FuelType? = null,
        triggeredBy: EliqApi.BalanceTriggeredBy
    ): ApiResult<AccountBalanceModel> =
        try {
            // A null fuel is passed on as null and is not run through toRemote.
            api.getAccountBalance(
                billingAccountId = account,
                fuel = fuel?.toRemote(),
                triggeredBy = triggeredBy
            ).handleResponse()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates. Without
            // this, the Throwable branch below would turn it into an API error.
            throw e
        } catch (e: Throwable) {
            // Any other failure is returned as an ApiResult rather than thrown.
            e.handleError()
        }
}
