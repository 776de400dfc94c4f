/*
 * Checks a top-up ticket's status through the API and turns it into one Action: nothing, an error
 * message, a success receipt or a web page. Transport errors and non-success HTTP codes become a
 * FailureReason, which actionFrom maps to an Action. Successful responses are switched on the
 * ticket status, and a ready-to-confirm ticket triggers payment confirmation here.
 */
package io.jalvolia.core.top_up.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.payment_cards.data.ConfirmPaymentUseCase
import io.jalvolia.core.top_up.TopUpCheckTicketFragment
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.EliqApi.CheckTicketStatusResponse.Status
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody
import io.jalvolia.utils.TicketId
import java.io.IOException
import javax.inject.Inject
import kotlinx.serialization.SerializationException

class GetNextTopUpActionUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val confirmPayment: ConfirmPaymentUseCase,
    private val translation: Translation
) {

    sealed interface Action {
        data object Nothing : Action
        data class ShowError(val message: String) : Action
        data class ShowSuccess(val receipt: TopUpCheckTicketFragment.Receipt?) : Action
        data class ShowWebPage(val url: String) : Action
    }

    suspend operator fun invoke(ticketId: String): Action {
        // A malformed body maps to ResponseFormat and any I/O failure maps to Network, both
        // returning before the status code is read.
        val response = try {
            api.checkTicketStatus(ticketId)
        } catch (e: SerializationException) {
            return actionFrom(FailureReason.ResponseFormat)
        } catch (e: IOException) {
            return actionFrom(FailureReason.Network)
        }

        val code = response.code()
        // isSuccessful covers 200 to 299, and 4xx and 5xx codes return early, so any other code,
        // such as 302, throws IllegalStateException.
        val body = when {
            response.isSuccessful -> response.body() as EliqApi.CheckTicketStatusResponse
            code in 400..499 -> return actionFrom(
                FailureReason.Client(code, parseErrorBody(response))
            )

            code in 500..599 -> return actionFrom(FailureReason.Server)
            else -> error("Unknown response code $code")
        }

        return when (body.status) {
            Status.GuestPaymentInitiated, Status.UserPaymentInitiated, Status.ConfirmInit -> {
                Action.Nothing
            }

            Status.PaymentInitCompleted -> {
                // Both data and its confirm URL must be present for this status, otherwise the
                // double-bang throws a NullPointerException.
                Action.ShowWebPage(body.data!!.confirmWebUrl!!)
            }

            Status.ReadyToConfirm -> {
                // A successful confirmation yields no action, while a failure shows its reason as
                // the error message.
                when (val result = confirmPayment(TicketId(ticketId))) {
                    is Success -> {
                        result.value
                        Action.Nothing
                    }
                    is Failure -> Action.ShowError(result.reason)
                }
            }

            in Status.expectedFailed -> {
                // Uses the server's message when one is given, otherwise the generic error text.
                val errorMessage = body.data?.message ?: translation.common.error
                Action.ShowError(errorMessage)
            }

            Status.ConfirmCompleted -> {
                Action.ShowSuccess(TopUpCheckTicketFragment.Receipt.from(body.data))
            }

            else -> Action.ShowError(translation.topUp.unexpectedStatus)
        }
    }

    /**
     * Network failures yield no action, so a dropped connection shows no error, while server and
     * format failures share the server error text.
     */
    private fun actionFrom(reason: FailureReason) = when (reason) {
        is FailureReason.Client -> Action.ShowError(errorMessage(reason))
        FailureReason.Network -> Action.Nothing
        FailureReason.Server, FailureReason.ResponseFormat ->
            Action.ShowError(translation.error.serverError)
    }

    /**
     * Prefers the error body's description. For example, a 404 with no description gives
     * failedWithCode with its "code" placeholder replaced by 404.
     */
    private fun errorMessage(client: FailureReason.Client): String =
        client.body?.description ?: translation.error.failedWithCode.replacePlaceholder(
            "code",
            client.code.toString()
        )

}
