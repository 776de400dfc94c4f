package io.jalvolia.core.login.ui

import androidx.fragment.app.FragmentActivity

/**
 * Follows an email login: the magic-link request ([observeVerification]) and the stored login that
 * the opened link turns into ([observeUserLoggedInStatus]).
 */
interface CredentialVerifier {
    fun observeVerification(activity: FragmentActivity)

    fun observeUserLoggedInStatus(activity: FragmentActivity)
}
