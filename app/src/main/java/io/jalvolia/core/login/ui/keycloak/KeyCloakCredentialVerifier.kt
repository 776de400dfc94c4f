package io.jalvolia.core.login.ui.keycloak

import androidx.fragment.app.Fragment

/**
 * Follows a Keycloak login: the ticket request ([observeVerification]) and the stored login that
 * the ticket turns into ([observeUserLoggedInStatus]).
 */
interface KeyCloakCredentialVerifier {
    fun observeVerification(fragment: Fragment)

    fun observeUserLoggedInStatus(fragment: Fragment)
}
