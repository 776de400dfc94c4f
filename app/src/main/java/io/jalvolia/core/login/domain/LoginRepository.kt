/*
 * Declares the login data operations: requesting magic-link, BankID and OAuth tickets, exchanging
 * a ticket for a token, fetching, storing and observing the user, logging out, and holding FCM and
 * deep-link values. By signature, the ticket id carried by TicketResult.Success matches the string
 * that getTokenWithTicket takes.
 */
package io.jalvolia.core.login.domain

import dev.forkhandles.result4k.Result

import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.domain.model.MagicLinkTicketResult
import io.jalvolia.core.login.domain.model.OAuthResult
import io.jalvolia.core.login.domain.model.TicketResult
import io.jalvolia.core.login.domain.model.TokenResult
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.core.login.ui.multiple.data.AuthenticateBankIdResult
import io.jalvolia.core.login.ui.multiple.data.BankIdTicketResult
import io.jalvolia.eliqmodels.login.SignUpUrlResponse
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.network.service.ApiResult

import kotlinx.coroutines.flow.Flow

interface LoginRepository {
    fun getUser(): UserModel?

    fun getUserUpdate(): Flow<UserLoggedInStatus>

    suspend fun getMagicLinkTicket(
        loginEmail: String,
        loginAccountNumber: String,
        type: LoginType,
    ): MagicLinkTicketResult

    suspend fun getTokenWithTicket(ticketId: String): TokenResult
    /**
     * Failure is reported as a plain String in the result4k Result, not as an exception.
     */
    suspend fun fetchUser(userId: Int): Result<UserModel, String>
    /**
     * explicitTicket defaults to null, so callers may omit it; the delay is given in milliseconds.
     */
    suspend fun isTicketCompleted(requestAgainAfterMs: Long, explicitTicket: String? = null): TicketResult
    suspend fun storeUser(user: UserModel)
    suspend fun logoutUser()
    fun storeFcmToken(token: String)

    suspend fun getBankIdTicket(orderRef: String): BankIdTicketResult
    suspend fun authenticateBankId(): AuthenticateBankIdResult
    fun patchUserTermsToUser(user: UserModel)

    fun storeDeepLinkNavigation(activityName: String)
    fun storeFcmId(instanceId: String)
    /**
     * Counterpart of storeDeepLinkNavigation; the nullable return allows for no stored value.
     */
    fun consumeDeepLinkNavigation(): String?
    suspend fun getOAuthTicket(): OAuthResult

    suspend fun getSignUpUrl(): ApiResult<SignUpUrlResponse>
}
