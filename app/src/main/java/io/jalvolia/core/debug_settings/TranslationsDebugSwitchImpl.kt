package io.jalvolia.core.debug_settings

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.jalvolia.utils.TranslationsDebugSwitch
import javax.inject.Inject

/**
 * The debug tool's "show translation keys" switch, kept in the app's plain preferences so that it
 * survives the restart that applies it.
 */
class TranslationsDebugSwitchImpl @Inject constructor(
    @ApplicationContext context: Context,
) : TranslationsDebugSwitch {

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override var isEnabled: Boolean
        get() = prefs.getBoolean(KEY, false)
        set(value) {
            prefs.edit().putBoolean(KEY, value).apply()
        }

    private companion object {
        const val PREFS = "debug_settings"
        const val KEY = "translations_show_keys"
    }
}
