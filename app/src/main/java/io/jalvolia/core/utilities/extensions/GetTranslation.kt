/*
 * Reads the Translation from the Hilt application component through an entry point, for code that
 * cannot receive it by injection.
 */
package io.jalvolia.core.utilities.extensions

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

import io.jalvolia.core.di.TranslationEntryPoint
import io.jalvolia.eliqmodels.translation.Translation

fun getTranslation(context: Context): Translation {
    val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context,
            TranslationEntryPoint::class.java
    )
    return hiltEntryPoint.translation()
}
