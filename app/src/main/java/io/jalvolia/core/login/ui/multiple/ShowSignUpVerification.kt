/*
 * Ends handling of a sign-up link by clearing the loading state, then passing the redirect URL and
 * the confirm method to the sign-up verification navigation.
 */
package io.jalvolia.core.login.ui.multiple

import androidx.navigation.fragment.findNavController
import io.jalvolia.core.login.ui.sign_up.signupVerificationIntent
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.login.SignUpUrlResponse

internal fun DynamicLoginFragment.showSignUpVerification(pair: Pair<SignUpUrlResponse, LoginScreenType.EmailSignupLink.ConfirmMethod>) {
    val (response, confirmMethod) = pair
    loginViewModel.dismissLoading()
    findNavController().signupVerificationIntent(response.redirect_url, confirmMethod)
}
