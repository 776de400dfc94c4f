package io.jalvolia.core.utilities.extensions

/** True when [value] is not null. */
fun isNotNull(value: Any?): Boolean = value != null
