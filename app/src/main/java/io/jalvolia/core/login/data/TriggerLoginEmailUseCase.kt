/*
 * Requests an email login link for an address and returns either the login ticket id or a
 * translated error message. Transport exceptions, HTTP status ranges and a refused login status
 * each become a Failure string, so callers only handle Result values, except for status codes
 * outside 200..599, which throw.
 */
package io.jalvolia.core.login.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.translation.toErrorMessage
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody
import io.jalvolia.network.service.remote.auth.MagicLinkRequestBody
import io.jalvolia.network.service.remote.auth.MagicLinkResponse
import kotlinx.serialization.SerializationException
import java.io.IOException
import javax.inject.Inject

class TriggerLoginEmailUseCase @Inject constructor(
    private val api: EliqApi, private val translation: Translation
) {
    suspend operator fun invoke(email: String): Result<String, String> {
        // client customer id sent with the login request
        val requestBody = MagicLinkRequestBody.Email(clientId = ApplicationModule.CLIENT_ID, type = LoginType.EMAIL.remoteName, identifier = email)
        val loginResponse = try {
            api.loginMagicLink(requestBody)
        } catch (e: SerializationException) {
            return Failure(FailureReason.ResponseFormat.toErrorMessage(translation))
        } catch (e: IOException) {
            return Failure(FailureReason.Network.toErrorMessage(translation))
        }

        // Status ranges are matched in order: for example, 404 takes the client branch with the
        // parsed error body, 503 gets the server message, and 302 falls to the else branch and
        // throws.
        return when (val code = loginResponse.code()) {
            in 200..299 -> {
                val responseBody = loginResponse.body() as MagicLinkResponse
                // A 2xx reply can still refuse this kind of login through the ticket status, so it
                // becomes a Failure instead of a ticket id.
                if (responseBody.ticket.status == "login_not_supported_traditional") {
                    return Failure(translation.error.traditionalUserLoginError)
                }

                val ticketId = responseBody.ticket.id
                Success(ticketId)
            }
            in 400..499 -> {
                val failureReason = loginResponse.parseErrorBody()
                Failure(FailureReason.Client(code, failureReason).toErrorMessage(translation))
            }
            in 500..599 -> Failure(FailureReason.Server.toErrorMessage(translation))
            else -> throw IllegalStateException("Unknown response code $code")
        }
    }
}
