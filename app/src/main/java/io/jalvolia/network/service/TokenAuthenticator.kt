package io.jalvolia.network.service

import android.content.SharedPreferences

import io.jalvolia.network.service.remote.auth.GrantType

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by refreshing the token pair with the stored refresh token and repeating the
 * request with the new access token. The refresh goes through RetrofitFactory.tokenService, whose
 * client has this authenticator too: a 401 to the refresh itself is not answered again. user_id and
 * instance_id are read from prefs, where the login stored them.
 *
 * A request that already carried a refreshed token is not retried again, and nothing is retried
 * without a refresh token or when the refresh fails: the 401 then reaches the caller. A refresh
 * token the server refuses ends the session: the tokens are cleared, so the app asks to log in.
 */
internal class TokenAuthenticator(
    private val prefs: SharedPreferences,
    private val tokenRepo: TokenRepository,
    private val clientId: Long,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        if (response.request.url.encodedPath.endsWith(EliqApi.tokenPath)) return null

        synchronized(this) {
            // Another request may have refreshed the pair while this one waited for the lock.
            val current = tokenRepo.getAccessToken()
            if (current.isNotEmpty() && response.request.header("Authorization") != "Bearer $current") {
                return response.request.withToken(current)
            }

            val refreshToken = tokenRepo.getRefreshToken()
            val service = RetrofitFactory.tokenService
            if (refreshToken.isEmpty() || service == null) return null

            val refreshed = try {
                service.getTokenWithRefreshTokenSync(
                    grantType = GrantType.REFRESH_TOKEN,
                    userId = prefs.getInt("user_id", 0),
                    refreshToken = refreshToken,
                    deviceUUID = prefs.getString("instance_id", null).orEmpty(),
                    clientId = clientId,
                ).execute()
            } catch (e: IOException) {
                return null
            }
            val token = refreshed.body()?.token
            if (refreshed.code() in 400..499) tokenRepo.clearTokens()
            if (!refreshed.isSuccessful || token == null) return null

            tokenRepo.storeTokens(token.accessToken, token.refreshToken, token.refreshTokenExpiresIn ?: 0L)
            return response.request.withToken(token.accessToken)
        }
    }

    private fun Request.withToken(accessToken: String) =
        newBuilder().header("Authorization", "Bearer $accessToken").build()
}
