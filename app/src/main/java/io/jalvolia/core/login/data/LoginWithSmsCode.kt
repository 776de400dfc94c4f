/*
 * Completes a login with an SMS code: it verifies the code against the ticket, exchanges the same
 * ticket for tokens, stores the tokens, fetches and stores the user, then runs per-user setup. The
 * steps are chained with result4k flatMap, so the first failure skips the rest and comes back as
 * one of the two Error values. Coroutine cancellation is rethrown instead of being turned into a
 * failure.
 */
package io.jalvolia.core.login.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.flatMap
import dev.forkhandles.result4k.mapFailure
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase
import io.jalvolia.core.utilities.constants.AppData
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.TokenRepository
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.remote.auth.GrantType
import io.jalvolia.network.service.remote.auth.TokenResponse
import io.jalvolia.network.service.toResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.Response

class LoginWithSmsCode @Inject constructor(
    private val api: EliqApi,
    private val tokenRepository: TokenRepository,
    private val loginRepository: LoginRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val homeProfileRepository: HomeProfileRepository,
    private val notificationsRepository: NotificationsRepository,
    private val fetchTranslations: FetchTranslationsUseCase,
) {

    enum class Error {
        /** Returned when the code is rejected */
        InvalidCode,
        /** Returned in case of any other error */
        Unknown
    }

    /** Logs in by verifying the SMS code for the given ticket. */
    suspend operator fun invoke(ticketId: String, code: String): Result<Unit, Error> {
        // Each step runs only if the one before succeeded: verify code, fetch token, store tokens,
        // fetch user, then post-login setup.
        return verifyCode(ticketId, code).flatMap {
            // handleError turns a thrown exception into the same kind of result that
            // handleResponse returns, so both paths go through toResult.
            val tokenResult = try {
                getToken(ticketId).handleResponse()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the calling coroutine stops the login instead of
                // being reported as Unknown; this catch must come before the Throwable catch to
                // take effect.
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
            // A failure to get the token is reported as Unknown, whatever its cause.
            tokenResult.toResult().mapFailure { Error.Unknown }
        }.flatMap { tokenResponse ->
            val accessToken = tokenResponse.token.accessToken
            val refreshToken = tokenResponse.token.refreshToken
            // A missing refresh-token expiry is stored as 0.
            val expiresIn = tokenResponse.token.refreshTokenExpiresIn ?: 0L
            // The tokens are stored before fetchUser runs, and they are cleared again if that
            // fetch fails.
            tokenRepository.storeTokens(accessToken, refreshToken, expiresIn)

            loginRepository.fetchUser(tokenResponse.userId).mapFailure { error ->
                tokenRepository.clearTokens()
                Error.Unknown
            }
        }.flatMap { user ->
            loginRepository.storeUser(user)
            // The return values of these setup calls are ignored, so once fetchUser succeeds the
            // login reports Success as long as none of them throws. A missing language code is
            // sent as an empty string.
            analyticsRepository.setUserValues(user.id.toString(), user.language_code ?: "")
            homeProfileRepository.setFreshLogin()
            notificationsRepository.registerPushToken()
            fetchTranslations()
            Success(Unit)
        }
    }

    private suspend fun verifyCode(
        ticketId: String,
        code: String,
    ): Result<EliqApi.VerifySmsCodeResponse, Error> {
        val apiResult = try {
            val body = EliqApi.VerifySmsCodeRequest(ticketId = ticketId, code = code)
            api.verifySmsCode(body).handleResponse()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        // A transport or HTTP failure becomes Unknown; only a parsed response has its status
        // checked.
        return apiResult
            .toResult()
            .mapFailure { Error.Unknown }
            .flatMap { response ->
                when (response.status) {
                    EliqApi.VerifySmsCodeResponse.Status.Completed -> Success(response)
                    // Only an Error status means the code was rejected; any status other than
                    // Completed or Error is reported as Unknown.
                    EliqApi.VerifySmsCodeResponse.Status.Error -> Failure(Error.InvalidCode)
                    else -> Failure(Error.Unknown)
                }
            }
    }

    /**
     * Exchanges the verified ticket for tokens, sending a null instance id as an empty string.
     */
    private suspend fun getToken(ticketId: String): Response<TokenResponse> =
        api.getTokenWithTicket(GrantType.TICKET, ticketId, AppData.instanceId ?: "", ApplicationModule.CLIENT_ID)
}
