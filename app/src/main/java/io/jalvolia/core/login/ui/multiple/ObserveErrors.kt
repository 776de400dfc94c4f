/*
 * Suspends while collecting errors from the view model and shows each one as an error dialog.
 */
package io.jalvolia.core.login.ui.multiple

import io.jalvolia.core.utilities.dialog.DialogFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun DynamicLoginFragment.observeErrors() {
    // receiveAsFlow reads a channel, so each error goes to one collector only and is not replayed.
    loginViewModel.showError
        .receiveAsFlow()
        .collectLatest { error ->
            DialogFactory.buildErrorDialog(requireContext(), error).show()
        }
}
