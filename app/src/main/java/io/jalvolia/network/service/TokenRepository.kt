package io.jalvolia.network.service

/**
 * Where the access and refresh tokens are kept. RetrofitFactory reads the access token for every
 * request, and TokenAuthenticator stores the pair a refresh returns.
 */
interface TokenRepository {

    fun hasValidToken(): Boolean

    fun hasValidLoginToken(): Boolean

    fun storeTokens(accessToken: String, refreshToken: String, refreshTokenExpireInSeconds: Long)

    fun clearTokens()

    fun getRefreshToken(): String

    fun getAccessToken(): String

    fun getRefreshTokenExpireTimeStamp(): Long

    fun storeUserId(userId: Int)
}
