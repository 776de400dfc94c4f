package io.jalvolia.core.login.domain.model

import io.jalvolia.eliqmodels.login.UserModel

/**
 * Whether someone is logged in on this device, and who.
 */
sealed class UserLoggedInStatus {
    data class LoggedIn(val user: UserModel) : UserLoggedInStatus()
    data object LoggedOut : UserLoggedInStatus()
}
