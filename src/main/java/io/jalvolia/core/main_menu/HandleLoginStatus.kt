/*
 * Leaves for the login screen only on a logged-out status; others are ignored.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.core.login.domain.model.UserLoggedInStatus

internal fun TabBarActivity.handleLoginStatus(status: UserLoggedInStatus) {
    if (status is UserLoggedInStatus.LoggedOut) {
        finishAndNavigateToLogin()
    }
}
