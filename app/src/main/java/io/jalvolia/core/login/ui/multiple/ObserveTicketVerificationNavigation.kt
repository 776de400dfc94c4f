/*
 * Suspends while listening for ticket verification events from the view model, and navigates to
 * email verification with the email login type for each one.
 */
package io.jalvolia.core.login.ui.multiple

import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.ui.navigateToEmailVerification
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun DynamicLoginFragment.observeTicketVerificationNavigation() {
    // Each event is a pair split into token and ticket; the token is passed on as the email
    // argument, and the ticket as the ticket id.
    loginViewModel.navigateToTicketVerificationScreen
        .receiveAsFlow()
        .collectLatest { (token, ticket) ->
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            // Transitions are set before navigating so the leave and return animations run as a
            // forward and back slide.
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            findNavController().navigateToEmailVerification(
                type = LoginType.EMAIL,
                email = token,
                ticketId = ticket
            )
        }
}
