package io.jalvolia.core.utilities

import io.jalvolia.eliqmodels.login.UserModel
import java.util.Locale

/** Makes the user's language the app's language; a user without one changes nothing. */
fun UserModel.updateAppLocale() {
    language_code?.let { updateAppLocale(Locale.forLanguageTag(it)) }
}
