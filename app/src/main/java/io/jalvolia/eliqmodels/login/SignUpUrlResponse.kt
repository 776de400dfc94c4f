package io.jalvolia.eliqmodels.login

/**
 * Where a new user signs up.
 */
data class SignUpUrlResponse(
    val redirect_url: String,
)
