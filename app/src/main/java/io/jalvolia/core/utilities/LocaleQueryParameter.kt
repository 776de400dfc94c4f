package io.jalvolia.core.utilities

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import okhttp3.HttpUrl

/** Adds the app's language to a link, as the backend's pages read it ("language_code"). */
fun HttpUrl.Builder.addLocaleQueryParameter(): HttpUrl.Builder =
    addQueryParameter("language_code", (AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()).language)
