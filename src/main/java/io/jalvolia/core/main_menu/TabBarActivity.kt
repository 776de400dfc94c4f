package io.jalvolia.core.main_menu

import io.jalvolia.eliqmodels.translation.Translation

/**
 * A translation found for customLabel takes precedence; otherwise each screen uses its
 * menu_options entry, with WEB hardcoded.
 */
fun MenuScreen.translation(translation: Translation, customLabel: String): String {
    return findTranslation(translation, customLabel) ?: when (this) {
        MenuScreen.HOME -> translation.menu_options.home
        MenuScreen.INSIGHTS -> translation.menu_options.insights
        MenuScreen.BILLS -> translation.menu_options.invoices
        MenuScreen.TOP_UP -> translation.menu_options.topUp
        MenuScreen.ACCOUNT -> translation.menu_options.account
        MenuScreen.PV -> translation.menu_options.pv
        MenuScreen.EV -> translation.menu_options.ev
        MenuScreen.WEB -> "Web"
    }
}

// Looks up a menu label by key, with any "menu_options." prefix removed
private fun findTranslation(translation: Translation, key: String): String? {
    // For example, "menu_options.home" and "home" both look up "home".
    val finalKey = key.replace("menu_options.", "")

    return translation.menu_options[finalKey]
}
