package io.jalvolia.eliqmodels.login

import io.jalvolia.eliqmodels.common.Ticket

/**
 * Where a new user signs up, and the ticket that completes once the sign-up is done.
 */
data class SignUpUrlResponse(
    val redirect_url: String,
    val ticket: Ticket,
)
