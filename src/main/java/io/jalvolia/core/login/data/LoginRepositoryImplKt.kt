package io.jalvolia.core.login.data

import io.jalvolia.core.login.domain.model.OAuthResult
import io.jalvolia.core.login.domain.model.TokenResult
import io.jalvolia.core.login.ui.multiple.data.BankIdTicketResult
import io.jalvolia.eliqmodels.common.Ticket
import io.jalvolia.network.service.NoInternetException
import io.jalvolia.network.service.remote.auth.OAuthResponse
import io.jalvolia.network.service.remote.auth.TokenResponse
import io.jalvolia.network.service.remote.error.ApiError

private fun TokenResponse.toDomain() =
    TokenResult.Success(userId, token.accessToken, token.refreshToken, token.refreshTokenExpiresIn)

private fun OAuthResponse.toDomain() =
    OAuthResult.Success(redirectUrl, ticket)

private fun io.jalvolia.network.service.remote.auth.Ticket.toDomain() = Ticket(
    id = id,
    status = status,
    payload = payload
)

/**
 * Keeps no-connection failures apart from API errors, so callers can react to each differently.
 */
internal fun ApiError.toDomainError(): OAuthResult =
    when (val error = this.toError()) {
        is NoInternetException -> OAuthResult.ErrorGeneral(error)
        is ApiError -> OAuthResult.ErrorApi(error)
        else -> OAuthResult.ErrorGeneral(Exception("Unknown error"))
    }

internal fun ApiError.toDomainBankIdError(): BankIdTicketResult =
    when (val error = this.toError()) {
        is NoInternetException -> BankIdTicketResult.ErrorGeneral(error)
        is ApiError -> BankIdTicketResult.ErrorApi(error)
        else -> BankIdTicketResult.ErrorGeneral(Exception("Unknown error"))
    }

/**
 * A stored NoInternetException is recognised only by its class name in type, and is rebuilt as
 * that exception. Anything else becomes a fresh ApiError with the same fields.
 */
private fun ApiError.toError(): Any =
    if (type == NoInternetException::class.java.name) {
        NoInternetException(message)
    } else {
        ApiError(
            type = type,
            category = category,
            transactionId = transactionId,
            message = message,
            description = description
        )
    }
