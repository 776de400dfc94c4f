package io.jalvolia.core.login.listener

/**
 * Told by [io.jalvolia.core.login.ui.KeyCloakCredentialVerifierImpl] where the Keycloak login goes
 * next.
 */
interface KeyCloakVerificationListener {
    /** The login page to open for the ticket just created. */
    fun navigateToVerification(redirectUrl: String)

    fun onLoginSuccess()

    fun onLogout()
}
