package io.jalvolia.core.utilities.extensions

fun Any?.isNull(): Boolean = this == null


/** True for a text that is neither null nor empty. */
fun CharSequence?.isNotNullAndEmpty(): Boolean = !isNullOrEmpty()

