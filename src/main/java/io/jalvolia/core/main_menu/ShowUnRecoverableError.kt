/*
 * Shows a dialog for an unrecoverable error, choosing a translated title and description by error
 * type. The dialog's only button logs the user out.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.core.utilities.dialog.DialogFactory

internal fun TabBarActivity.showUnRecoverableError(e: UnRecoverableError) {
    val title: String
    val description: String
    // Both vals must be definitely assigned, so each new error subtype needs its own branch here.
    when (e) {
        is UnRecoverableError.NoLocation -> {
            title = translation.error.no_location_error_title
            description = translation.error.no_location_error_description
        }
        is UnRecoverableError.NoUser -> {
            title = translation.error.user_not_found_title
            description = translation.error.user_not_found
        }
    }
    val btnText = translation.common.button_logout
    DialogFactory.buildGeneralErrorDialog(
        this,
        title = title,
        messageText = description,
        btnTextRes = btnText,
        onClickAction = {
            logOut()
        }
    ).show()
}
