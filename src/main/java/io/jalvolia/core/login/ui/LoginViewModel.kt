package io.jalvolia.core.login.ui

import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.domain.model.MagicLinkTicketResult
import io.jalvolia.core.login.domain.model.MagicLinkTicketResultDomain

/**
 * Only Success carries data, so the login email, account number and type are attached here. Used
 * as an expression with no else, the when must cover every result type to compile.
 */
fun MagicLinkTicketResult.toDomain(
    loginEmail: String,
    loginAccountNumber: String,
    type: LoginType
): MagicLinkTicketResultDomain = when (this) {
    is MagicLinkTicketResult.Success -> MagicLinkTicketResultDomain.Success(
        this.email,
        loginEmail,
        loginAccountNumber,
        type
    )
    is MagicLinkTicketResult.ErrorGeneral -> MagicLinkTicketResultDomain.ErrorGeneral
    // Matched by equality rather than by type.
    MagicLinkTicketResult.ErrorTraditionalNotSupported -> MagicLinkTicketResultDomain.ErrorTraditionalNotSupported
}
