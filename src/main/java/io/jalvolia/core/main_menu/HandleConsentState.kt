/*
 * Reacts to a consent state. On success it asks the user to accept any consents that still need
 * approval, then moves on to the home profile setup check. On error it goes straight to that
 * check. Both of these states cancel the given scope, and any other state is ignored.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.utilities.dialog.DialogFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun TabBarActivity.handleConsentState(
    state: ConsentState,
    scope: CoroutineScope
) {
    when (state) {
        is ConsentState.Success -> {
            // An empty list skips the dialog and goes straight to the profile check.
            val newConsents = state.data.filter { it.needsToBeGiven }
            if (newConsents.isNotEmpty()) {
                val linksData = newConsents
                    .mapNotNull { data -> data.url?.let { ConsentName.toRemote(data.name) to it } }

                // One updated consent is enough to show the dialog as an update.
                val isUpdate = newConsents.any { it.isUpdated() }

                DialogFactory.buildTermsAndConditionsDialog(
                    this,
                    isUpdate = isUpdate,
                    linksUrls = linksData,
                    {
                        mainViewModel.updateConsent(newConsents)
                        checkHomeProfileSetup()
                    }, {
                        logOut()
                    }
                ).show()
            } else {
                checkHomeProfileSetup()
            }
            scope.cancel()
        }
        is ConsentState.Error -> {
            checkHomeProfileSetup()
            scope.cancel()
        }
        else -> Unit
    }
}
