/*
 * Handles a BankID authentication result: on success it starts observing the order's status and
 * opens the BankID app with the auto-start token, and on error it reports the message.
 */
package io.jalvolia.core.login.ui.multiple

import io.jalvolia.core.login.ui.multiple.data.AuthenticateBankIdResult

internal fun DynamicLoginFragment.handleAuthenticateResult(result: AuthenticateBankIdResult) {
    when (result) {
        is AuthenticateBankIdResult.Success -> {
            observeTicketStatus(result.data.orderRef)
            openBankIdApp(result.data.autoStartToken)
        }
        is AuthenticateBankIdResult.Error -> onHandleError(result.error.message)
    }
}
