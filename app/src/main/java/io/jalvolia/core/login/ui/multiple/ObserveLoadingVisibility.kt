/*
 * Suspends while mirroring the view model's loading flag onto the loading dialog, showing it on
 * true and dismissing it on false.
 */
package io.jalvolia.core.login.ui.multiple

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DynamicLoginFragment.observeLoadingVisibility() {
    loginViewModel.loadingVisibility
        .collectLatest { visible ->
            if (visible) showLoadingDialog()
            else dismissLoadingDialog()
        }
}
