package io.jalvolia.core.login.ui.multiple.data

import io.jalvolia.network.service.remote.bankid.BankIdTicketResponse
import io.jalvolia.network.service.remote.error.ApiError

/**
 * The state of a BankID order, polled while the user signs in the BankID app.
 */
sealed class BankIdTicketResult {
    data class Success(val data: BankIdTicketResponse) : BankIdTicketResult()
    data class ErrorApi(val error: ApiError) : BankIdTicketResult()
    data class ErrorGeneral(val exception: Exception) : BankIdTicketResult()
}
