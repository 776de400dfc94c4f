package io.jalvolia.core.login.data

import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.network.service.TokenRepository
import javax.inject.Inject

/**
 * These key names are what is stored on disk, so renaming one makes previously saved tokens
 * unreadable.
 */
class TokenRepositoryImpl @Inject constructor(
    private val sharedPreferences: PreferenceManager
) : TokenRepository {
    private val spAccessToken = "token"
    private val spRefreshToken = "refresh_token"
    private val spRefreshTokenExpires = "refresh_token_expires"
    private val spUserId = "user_id"

    /**
     * Returns true when:
     * 1. refresh token or access token in storage AND
     * 2. the refresh token is still valid
     *
     * Since we also persist the expire time of the refresh token, we can check if we have a valid refresh token.
     */
    override fun hasValidToken(): Boolean {
        val hasToken = sharedPreferences.getValueString(spRefreshToken)
            ?.isNotEmpty() ?: false || sharedPreferences.getValueString(spAccessToken)?.isNotEmpty() == true
        // The expiry is an absolute epoch-millisecond value, so this is a plain clock comparison.
        // After clearTokens it holds 0, which is always in the past.
        val isRefreshExpiryValid = System.currentTimeMillis() < sharedPreferences.getValueLong(
            spRefreshTokenExpires
        )
        return hasToken && isRefreshExpiryValid
    }

    /**
     * Returns true when the user has a refresh token or access token in storage.
     */
    override fun hasValidLoginToken(): Boolean {
        // Unlike hasValidToken, this ignores the refresh expiry, so an expired but non-empty token
        // still counts.
        val hasToken = sharedPreferences.getValueString(spRefreshToken)?.isNotEmpty() ?: false
                || sharedPreferences.getValueString(spAccessToken)?.isNotEmpty() == true
        return hasToken
    }

    override fun storeTokens(accessToken: String, refreshToken: String, refreshTokenExpireInSeconds: Long) {
        // Converts the relative lifetime to an absolute time. For example, 3600 s stored at
        // t=1,000,000 ms gives 4,600,000 ms.
        val refreshTokenExpiryMillis = (refreshTokenExpireInSeconds * 1000) + System.currentTimeMillis()
        sharedPreferences.save(spAccessToken, accessToken)
        sharedPreferences.save(spRefreshToken, refreshToken)
        sharedPreferences.save(spRefreshTokenExpires, refreshTokenExpiryMillis)
    }

    override fun clearTokens() {
        // Keys are overwritten with empty or zero values rather than removed, which is why the
        // checks above test isNotEmpty and the expiry.
        sharedPreferences.save(spAccessToken, "")
        sharedPreferences.save(spRefreshToken, "")
        sharedPreferences.save(spRefreshTokenExpires, 0L)
    }

    override fun getRefreshToken(): String = sharedPreferences.getValueString(spRefreshToken, defaultValue = "") ?: ""

    override fun getAccessToken(): String = sharedPreferences.getValueString(spAccessToken, defaultValue = "") ?: ""

    override fun getRefreshTokenExpireTimeStamp(): Long = sharedPreferences.getValueLong(spRefreshTokenExpires)

    override fun storeUserId(userId: Int) {
        sharedPreferences.save(spUserId, userId)
    }
}
