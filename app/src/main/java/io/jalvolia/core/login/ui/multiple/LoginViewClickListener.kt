package io.jalvolia.core.login.ui.multiple

import io.jalvolia.core.login.domain.Credentials
import io.jalvolia.eliqmodels.dep.LoginScreenType

/**
 * The taps of the multi-method login screen ([LoginView]).
 */
interface LoginViewClickListener {
    /** The help link under the login options. */
    fun onClickText()

    fun onClickBankId()

    /** Sign in by email: opens the magic-link screen. */
    fun onClickMagicLink()

    fun onClickSignUp(confirmMethod: LoginScreenType.EmailSignupLink.ConfirmMethod)

    /** Sign in with what the login field holds (email or phone number). */
    fun onLoginClick(credentials: Credentials.Valid)
}
