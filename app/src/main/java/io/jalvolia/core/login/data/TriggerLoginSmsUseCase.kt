/*
 * Starts an SMS login for a phone number through the API client marked NewApiClient and returns
 * the ticket id on success or a translated error message otherwise. Its flow matches the email
 * login use case: serialization and IO exceptions become format and network failures, 4xx bodies
 * are parsed into a client failure, and 5xx become a server failure.
 */
package io.jalvolia.core.login.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.translation.toErrorMessage
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody
import kotlinx.serialization.SerializationException
import java.io.IOException
import javax.inject.Inject

class TriggerLoginSmsUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val translation: Translation,
) {
    suspend operator fun invoke(phoneNumber: String): Result<String, String> {
        // client customer id sent with the login request
        val requestBody = EliqApi.SmsLoginRequest(ApplicationModule.CLIENT_ID, phoneNumber)
        val loginResponse = try {
            api.loginSms(requestBody)
        } catch (e: SerializationException) {
            return Failure(FailureReason.ResponseFormat.toErrorMessage(translation))
        } catch (e: IOException) {
            return Failure(FailureReason.Network.toErrorMessage(translation))
        }

        return when (val code = loginResponse.code()) {
            in 200..299 -> {
                val responseBody = loginResponse.body() as EliqApi.SmsLoginResponse
                // A successful status can still carry LoginNotSupportedTraditional, which is
                // turned into the dedicated translated error rather than a ticket id.
                if (responseBody.status == EliqApi.SmsLoginResponse.Status.LoginNotSupportedTraditional) {
                    return Failure(translation.error.traditionalUserLoginError)
                }

                val ticketId = responseBody.ticketId
                Success(ticketId)
            }
            in 400..499 -> {
                val failureReason = loginResponse.parseErrorBody()
                Failure(FailureReason.Client(code, failureReason).toErrorMessage(translation))
            }
            in 500..599 -> Failure(FailureReason.Server.toErrorMessage(translation))
            else -> error("Unknown response code $code")
        }
    }
}
