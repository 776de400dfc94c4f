/*
 * Declares the backend calls that logging in uses. Two of them, getMagicLink and getTicket, return
 * a result4k Result with a FailureReason on failure, and the rest return ApiResult. Ticket ids
 * link the calls: getTicket reads a ticket by its id, and getToken takes an id, with a grant type,
 * device UUID and client id, to obtain a TokenResponse.
 */
package io.jalvolia.core.login.domain

import dev.forkhandles.result4k.Result
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.eliqmodels.common.Ticket
import io.jalvolia.eliqmodels.login.SignUpUrlResponse
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.remote.auth.GrantType
import io.jalvolia.network.service.remote.auth.MagicLinkResponse
import io.jalvolia.network.service.remote.auth.OAuthRequest
import io.jalvolia.network.service.remote.auth.OAuthResponse
import io.jalvolia.network.service.remote.auth.TokenResponse
import io.jalvolia.network.service.remote.bankid.BankIdAuthRequest
import io.jalvolia.network.service.remote.bankid.BankIdAuthResponse
import io.jalvolia.network.service.remote.bankid.BankIdTicketResponse

/**
 * The backend calls of logging in: tickets (magic link, BankID, OAuth, sign-up), the token for a
 * completed ticket and the logged-in user.
 */
interface LoginDataSource {

    suspend fun loginBankId(request: BankIdAuthRequest): ApiResult<BankIdAuthResponse>

    /**
     * Takes the BankID order reference, not a ticket id.
     */
    suspend fun getBankIdTicket(orderRef: String): ApiResult<BankIdTicketResponse>

    /**
     * Both identifiers are always passed. The LoginViewModel callers give an empty string for
     * whichever one the type does not use.
     */
    suspend fun getMagicLink(
        loginEmail: String,
        loginAccountNumber: String,
        type: LoginType,
        clientId: Long,
    ): Result<MagicLinkResponse, FailureReason>

    suspend fun getOAuthTicket(oAuthRequest: OAuthRequest): ApiResult<OAuthResponse>

    suspend fun getTicket(ticketId: String): Result<Ticket, FailureReason>

    suspend fun getToken(
        grantType: GrantType,
        ticketId: String,
        deviceUUID: String,
        clientId: Long,
    ): ApiResult<TokenResponse>

    suspend fun getUser(userId: Int): ApiResult<UserModel>

    suspend fun patchUser(userId: Int, body: UserPatchRequest): ApiResult<UserModel>

    suspend fun getSignUpUrl(clientId: Long): ApiResult<SignUpUrlResponse>
}
