/*
 * Navigates from the login screen to the SMS code screen, passing the email as the navigation
 * argument.
 */
package io.jalvolia.core.login.ui.multiple

import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis

internal fun DynamicLoginFragment.navigateToSmsCode(email: String) {
    // The transitions are set before navigating, so the screen slides forward along X as it leaves
    // and slides back when it returns.
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

    findNavController().navigate(
        DynamicLoginFragmentDirections.toSmsCode(
            email
        )
    )
}
