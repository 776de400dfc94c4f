/*
 * Handles a finished home profile step by showing either a completion dialog or a progress-saved
 * dialog. It then refetches similar homes data and cancels the scope. Any other result is ignored,
 * and the scope stays active.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun TabBarActivity.handleHomeProfileProgress(
    result: HomeProfileResult,
    scope: CoroutineScope
) {
    when (result) {
        is HomeProfileResult.ProgressCompleted -> {
            if (result.isCompleted()) {
                result.needsAnnualConsumption
                showCompletedDialog()
            } else // show dialog that the user finished a part of profile
            {
                showProgressSavedDialog()
            }
            mainViewModel.fetchSimilarHomesData(this)
            scope.cancel()
        }
        else -> Unit
    }
}
