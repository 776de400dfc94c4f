/*
 * Wraps the two support-ticket calls of EliqApi in ApiResult: a response goes through
 * handleResponse, and a thrown error goes through handleError.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.data

import io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain.ClaimRequestDataSource
import io.jalvolia.eliqmodels.support_ticket.ClaimRequestModel
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ClaimRequestDataSourceImpl @Inject constructor(private val service: EliqApi) : BaseDataSource(),
    ClaimRequestDataSource {

    override suspend fun getSupportTicket(billingAccountId: String): ApiResult<ClaimRequestModel> = try {
        handleResponse(service.getSupportTicket(billingAccountId))
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than turned into an error result, so a cancelled
        // coroutine stops instead of carrying on with a failure value; this catch must stay before
        // the Throwable one.
        throw e
    } catch (e: Throwable) {
        handleError(e)
    }

    override suspend fun postSupportTicket(claimRequestModel: ClaimRequestModel): ApiResult<Void> = try {
        handleResponse(service.postSupportTicket(claimRequestModel))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        handleError(e)
    }
}
