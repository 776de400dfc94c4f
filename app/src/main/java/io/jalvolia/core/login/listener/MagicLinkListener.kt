/*
 * Callbacks for login results; navigateToEmailVerification has an empty default, so implementers
 * may skip it.
 */
package io.jalvolia.core.login.listener

import io.jalvolia.core.login.domain.model.LoginType

interface MagicLinkListener {
    fun onLoginSuccess()
    fun onLogout()

    fun navigateToEmailVerification(
        type: LoginType, email: String, loginEmail: String, loginAccount: String
    ) {

    }
}
