package io.jalvolia.core.utilities.extensions

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

/** True for a text that is neither null nor empty. */
fun CharSequence?.isNotNullAndEmpty(): Boolean = !isNullOrEmpty()

/** True when none of [values] is null. */
fun multipleNotNull(vararg values: Any?): Boolean = values.all { it != null }
