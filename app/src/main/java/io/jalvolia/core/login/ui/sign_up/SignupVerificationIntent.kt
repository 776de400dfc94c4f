package io.jalvolia.core.login.ui.sign_up

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import io.jalvolia.core.R
import io.jalvolia.eliqmodels.dep.LoginScreenType

/**
 * Opens the sign-up page [url] in [SignUpVerificationWebFragment], which finishes the sign-up the
 * way [confirmMethod] says (a completed ticket, or the page's result address).
 */
internal fun NavController.signupVerificationIntent(
    url: String,
    confirmMethod: LoginScreenType.EmailSignupLink.ConfirmMethod,
) {
    navigate(
        R.id.action_signup_to_webVerification,
        bundleOf("signup_url" to url, "confirm_method" to confirmMethod),
    )
}
