package io.jalvolia.core.utilities.extensions

/** The text of [key] in a translation group, or the key itself when the group lacks it. */
fun Map<String, String>.getOrKey(key: String): String = this[key] ?: key
