package io.jalvolia.core.utilities.extensions

/**
 * The text of a translation group looked up by key; the key itself when the group lacks it, so a
 * missing text shows which key it is.
 */
fun Map<String, String>.getOrKey(key: String): String = this[key] ?: key
