/*
 * Wraps the login and user endpoints of the injected EliqApi, making one network call per method
 * and converting the outcome into a result value instead of letting most errors escape. The
 * BankId, OAuth, token, user and sign-up methods share one shape: they call the service, hand the
 * Response to the inherited handleResponse, and pass any thrown error to handleError, but rethrow
 * cancellation first. getMagicLink and getTicket instead return a Result4k Result, mapping
 * exceptions and HTTP status ranges to FailureReason values themselves. The class keeps no state
 * of its own beyond the service.
 */
package io.jalvolia.core.login.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.login.domain.LoginDataSource
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.eliqmodels.common.Ticket
import io.jalvolia.eliqmodels.login.SignUpUrlResponse
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.parseErrorBody
import io.jalvolia.network.service.remote.auth.Custom
import io.jalvolia.network.service.remote.auth.GrantType
import io.jalvolia.network.service.remote.auth.MagicLinkRequestBody
import io.jalvolia.network.service.remote.auth.MagicLinkResponse
import io.jalvolia.network.service.remote.auth.OAuthRequest
import io.jalvolia.network.service.remote.auth.OAuthResponse
import io.jalvolia.network.service.remote.auth.TokenResponse
import io.jalvolia.network.service.remote.bankid.BankIdAuthRequest
import io.jalvolia.network.service.remote.bankid.BankIdAuthResponse
import io.jalvolia.network.service.remote.bankid.BankIdTicketResponse
import io.jalvolia.network.service.remote.error.ApiError

import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.serialization.SerializationException

import retrofit2.Response

internal class LoginDataSourceImpl @Inject constructor(private val service: EliqApi) : BaseDataSource(),
    LoginDataSource {

    override suspend fun loginBankId(
        request: BankIdAuthRequest,
    ): ApiResult<BankIdAuthResponse> =
        try {
            // The BankId calls send the fixed ApplicationModule.CLIENT_ID, while getMagicLink,
            // getToken and getSignUpUrl take the client id from the caller.
            val response = service.loginBankId(request, ApplicationModule.CLIENT_ID)

            handleResponse(response)
        } catch (cancellation: CancellationException) {
            // This clause must come before the Throwable clause, which would otherwise catch the
            // cancellation and turn it into an error result instead of letting coroutine
            // cancellation propagate.
            throw cancellation
        } catch (throwable: Throwable) {
            handleError<BankIdAuthResponse>(throwable)
        }

    override suspend fun getBankIdTicket(orderRef: String): ApiResult<BankIdTicketResponse> =
        try {
            val response = service.getBankIdTicket(orderRef, ApplicationModule.CLIENT_ID)

            handleResponse(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            handleError<BankIdTicketResponse>(throwable)
        }

    override suspend fun getMagicLink(
        loginEmail: String,
        loginAccountNumber: String,
        type: LoginType,
        clientId: Long,
    ): Result<MagicLinkResponse, FailureReason> {

        // The try is an expression: on success it yields the Response, and the catch block returns
        // early, so the status handling below only ever sees a real Response.
        val response = try {
            // The when is used as a value without an else branch, so Kotlin requires it to cover
            // every LoginType.
            val requestBody: MagicLinkRequestBody = when (type) {

                LoginType.EMAIL -> {
                    MagicLinkRequestBody.Email(
                        clientId = clientId,
                        type = type.remoteName,
                        identifier = loginEmail,
                    )
                }

                // The account number goes in the identifier field of the same Email body shape,
                // and type.remoteName is what tells the two single-identifier cases apart.
                LoginType.ACCOUNT_NUMBER -> {
                    MagicLinkRequestBody.Email(
                        clientId = clientId,
                        type = type.remoteName,
                        identifier = loginAccountNumber,
                    )
                }

                LoginType.EMAIL_ACCOUNT_NUMBER -> {
                    // The combined login type is the only case that sends both the email and the
                    // account number, nested inside Custom.
                    MagicLinkRequestBody.CustomLogin(
                        clientId = clientId,
                        type = type.remoteName,
                        custom = Custom(
                            accountNumber = loginAccountNumber,
                            email = loginEmail,
                        ),
                    )
                }
            }

            service.loginMagicLink(requestBody)
        } catch (throwable: Throwable) {
            // IOException maps to Network and SerializationException to ResponseFormat. Any other
            // throwable, cancellation included, is rethrown from inside the when, so no Failure is
            // built for it.
            return Failure(
                when (throwable) {
                    is IOException -> FailureReason.Network
                    is SerializationException -> FailureReason.ResponseFormat
                    else -> throw throwable
                },
            )
        }

        val statusCode = response.code()
        // The branches are checked in order. A 2xx response is a success. For example, 404 gives
        // Client(404, parsed body), 503 gives Server, and a code outside these ranges, such as
        // 302, reaches error() and throws IllegalStateException to the caller.
        return when {
            response.isSuccessful -> Success(response.body() as MagicLinkResponse)

            statusCode in 400..499 -> {
                // parseErrorBody can yield null, for instance when the body is not a readable
                // ApiError, and Client carries that nullable body unchanged.
                val body: ApiError? = response.parseErrorBody()
                Failure(FailureReason.Client(statusCode, body))
            }

            statusCode in 500..599 -> {
                Failure(FailureReason.Server)
            }

            else -> {
                error("Unknown response code $statusCode")
            }
        }
    }

    override suspend fun getOAuthTicket(
        oAuthRequest: OAuthRequest,
    ): ApiResult<OAuthResponse> {
        try {
            val response = service.loginOAuth(oAuthRequest)
            return handleResponse(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            return handleError<OAuthResponse>(throwable)
        }
    }

    override suspend fun getTicket(
        ticketId: String,
    ): Result<Ticket, FailureReason> {

        // This follows the same two-stage pattern as getMagicLink: exceptions from the call are
        // mapped first, and only a returned Response goes on to status-code classification.
        val response: Response<Ticket> = try {
            service.getTicket(ticketId)
        } catch (throwable: Throwable) {
            return Failure(
                when (throwable) {
                    is IOException -> FailureReason.Network
                    is SerializationException -> FailureReason.ResponseFormat
                    else -> throw throwable
                },
            )
        }
        val statusCode = response.code()

        return when {
            response.isSuccessful -> Success(response.body() as Ticket)

            // A 4xx status becomes Client with the status code and the parsed error body, so
            // callers can inspect the specific rejection.
            statusCode in 400..499 -> {
                val body: ApiError? = response.parseErrorBody()
                Failure(FailureReason.Client(statusCode, body))
            }

            statusCode in 500..599 -> {
                Failure(FailureReason.Server)
            }

            else -> error("Unknown response code $statusCode")
        }
    }

    override suspend fun getToken(
        grantType: GrantType,
        ticketId: String,
        deviceUUID: String,
        clientId: Long,
    ): ApiResult<TokenResponse> =
        try {
            // Named arguments keep the two String parameters, ticketId and deviceUUID, from being
            // swapped by accident.
            val response =
                service.getTokenWithTicket(
                    grantType = grantType,
                    ticketId = ticketId,
                    deviceUUID = deviceUUID,
                    clientId = clientId,
                )

            handleResponse(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            handleError<TokenResponse>(throwable)
        }

    override suspend fun getUser(userId: Int): ApiResult<UserModel> {
        return try {
            val response = service.getUser(userId)

            handleResponse(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            handleError<UserModel>(throwable)
        }
    }

    override suspend fun patchUser(
        userId: Int,
        body: UserPatchRequest,
    ): ApiResult<UserModel> {
        return try {
            // The service takes a list of patch requests, so the single request is sent as a
            // one-element list.
            val response = service.patchUser(userId, listOf(body))

            handleResponse(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            handleError<UserModel>(throwable)
        }
    }

    override suspend fun getSignUpUrl(clientId: Long): ApiResult<SignUpUrlResponse> =
        try {
            // The caller's clientId is passed through unchanged. Errors follow the same
            // handleResponse and handleError path as the other ApiResult methods, with
            // cancellation rethrown.
            val response = service.getSignUpUrl(clientId)

            handleResponse(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            handleError<SignUpUrlResponse>(throwable)
        }
}
