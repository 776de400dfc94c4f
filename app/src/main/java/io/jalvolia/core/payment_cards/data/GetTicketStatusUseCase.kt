package io.jalvolia.core.payment_cards.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.EliqApi.CheckTicketStatusResponse
import io.jalvolia.utils.TicketId
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * Ticket status polling use case.
 *
 * Checks the ticket status, then re-checks once per second while it is still pending:
 * - pendingStatus: keeps polling
 * - completedStatus: returns Success
 * - an expected failure status: returns Failure with the message from data.message,
 *   or the common error text when there is none
 * - any other status: returns Failure with the "unexpected status" text
 */
class GetTicketStatusUseCase @Inject constructor(
	@param:ApplicationModule.NewApiClient
	private val api: EliqApi,
	private val translation: Translation,
	private val performApiCall: PerformPaypointApiCall,
) {

	/**
	 * Suspends until a non-pending status arrives, with no limit on attempts; callers bound the
	 * wait by cancelling.
	 */
	suspend operator fun invoke(
		ticketId: TicketId,
		pendingStatus: CheckTicketStatusResponse.Status,
		completedStatus: CheckTicketStatusResponse.Status,
	): Result<Unit, String> = coroutineScope {
		// Checks once, then polls every second until a result other than pending arrives
		checkStatus(ticketId, pendingStatus, completedStatus)
			?: run {
				while (isActive) {
					delay(1.seconds)
					checkStatus(ticketId, pendingStatus, completedStatus)?.let { return@coroutineScope it }
				}
				// Reached only once the scope is no longer active; throwing keeps a cancelled poll
				// from returning a result.
				throw CancellationException()
			}
	}

	/**
	 * Null means still pending. Any non-null result is final, including a failed request, which is
	 * therefore not retried.
	 */
	private suspend fun checkStatus(
		ticketId: TicketId,
		pendingStatus: CheckTicketStatusResponse.Status,
		completedStatus: CheckTicketStatusResponse.Status,
	): Result<Unit, String>? =
		when (val result = performApiCall.invokeGeneric { api.checkTicketStatus(ticketId.value) }) {
			is Failure -> result
			is Success -> {
				when (val status = result.value.status) {
					// Pending is matched first, so if both statuses are equal the use case keeps
					// polling.
					pendingStatus -> null
					completedStatus -> Success(Unit)
					else if status in CheckTicketStatusResponse.Status.expectedFailed -> {
						// Expected failure status - message from data field, falling back to the common error
						val message = result.value.data?.message ?: translation.common.error
						Failure(message)
					}
					else -> {
						// Unexpected status - return failure
						Failure(translation.topUp.unexpectedStatus)
					}
				}
			}
		}

}
