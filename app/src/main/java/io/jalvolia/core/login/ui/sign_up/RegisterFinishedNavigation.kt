/*
 * Waits five seconds on the registration-finished screen. On success it moves to login marked as
 * coming from RegisterFinished, and otherwise it returns to the loginDynamic destination.
 */
package io.jalvolia.core.login.ui.sign_up

import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import io.jalvolia.core.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun navigateAfterDelay(
    fragment: RegisterFinishedFragment,
    argsDelegate: NavArgsLazy<RegisterFinishedFragmentArgs>
) {
    delay(5.seconds)
    if (argsDelegate.value.success) {
        fragment.findNavController().navigate(
            RegisterFinishedFragmentDirections.toLogin(
                previousScreen = LoginMagicLinkFragment.PreviousScreen.RegisterFinished
            )
        )
    } else {
        // Passing false keeps loginDynamic on the back stack and pops only the destinations above
        // it.
        fragment.findNavController().popBackStack(R.id.loginDynamic, false)
    }
}
