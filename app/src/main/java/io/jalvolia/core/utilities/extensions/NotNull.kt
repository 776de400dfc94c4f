package io.jalvolia.core.utilities.extensions

fun Any?.isNotNull(): Boolean = this != null

@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean = value != null

/** True when none of [values] is null. */
fun multipleNotNull(vararg values: Any?): Boolean = values.all { it != null }
