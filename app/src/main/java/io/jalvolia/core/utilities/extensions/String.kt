/*
 * Title-cases only a lowercase first character using the default locale; the rest and empty
 * strings stay unchanged.
 */
package io.jalvolia.core.utilities.extensions

import java.util.Locale

fun String.capitalize() = if (isNotEmpty())
    this[0].capitalize() + substring(1)
else
    this

private fun Char.capitalize(): String {
    return if (isLowerCase())
        titlecase(Locale.getDefault())
    else
        this.toString()
}
