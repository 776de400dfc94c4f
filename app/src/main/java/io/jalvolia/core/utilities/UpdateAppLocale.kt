package io.jalvolia.core.utilities

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import io.jalvolia.eliqmodels.login.UserModel
import java.util.Locale

/**
 * Makes [locale] the app's language; open activities are recreated when it changes.
 */
fun updateAppLocale(locale: Locale) {
    val locales = LocaleListCompat.create(locale)
    if (AppCompatDelegate.getApplicationLocales() != locales) {
        AppCompatDelegate.setApplicationLocales(locales)
    }
}

/** Makes the user's language the app's language; a user without one changes nothing. */
fun updateAppLocale(user: UserModel) = user.updateAppLocale()
