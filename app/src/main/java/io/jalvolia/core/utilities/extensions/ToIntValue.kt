package io.jalvolia.core.utilities.extensions

/** The text as a whole number; [default] for no text or one that isn't a number. */
fun CharSequence?.toIntValue(default: Int): Int = this?.toString()?.trim()?.toIntOrNull() ?: default
