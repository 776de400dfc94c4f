package io.jalvolia.core.login.domain.model

/**
 * The outcome of exchanging a completed ticket for tokens.
 */
sealed class TokenResult {
    data class Success(
        val userId: Int,
        val accessToken: String,
        val refreshToken: String,
        val refreshTokenExpireInSeconds: Long?,
    ) : TokenResult()

    data class Error(val errorMessage: String?) : TokenResult()
}
