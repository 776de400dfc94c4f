package io.jalvolia.core.utilities.extensions

import android.content.Context
import io.jalvolia.eliqmodels.translation.Translation

/** The translation in use, read from the application's graph. */
fun Context.getTranslation(): Translation = getTranslation(this)
