package io.jalvolia.core.login.ui.multiple.data

import io.jalvolia.network.service.remote.bankid.BankIdAuthResponse
import io.jalvolia.network.service.remote.error.ApiError

/**
 * The outcome of starting a BankID login: the order to poll and the token that opens the BankID
 * app.
 */
sealed class AuthenticateBankIdResult {
    data class Success(val data: BankIdAuthResponse) : AuthenticateBankIdResult()
    data class Error(val error: ApiError) : AuthenticateBankIdResult()
}
