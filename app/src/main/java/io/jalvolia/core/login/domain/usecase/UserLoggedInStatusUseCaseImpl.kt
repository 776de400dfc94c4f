package io.jalvolia.core.login.domain.usecase

import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.network.service.TokenRepository
import javax.inject.Inject

/**
 * Logged in means a stored user and a login whose refresh token has not expired.
 */
class UserLoggedInStatusUseCaseImpl @Inject constructor(
    private val loginRepository: LoginRepository,
    private val tokenRepository: TokenRepository,
) : UserLoggedInStatusUseCase {

    override fun invoke(): UserLoggedInStatus {
        val user = loginRepository.getUser()
        return if (user != null && tokenRepository.hasValidToken()) {
            UserLoggedInStatus.LoggedIn(user)
        } else {
            UserLoggedInStatus.LoggedOut
        }
    }
}
