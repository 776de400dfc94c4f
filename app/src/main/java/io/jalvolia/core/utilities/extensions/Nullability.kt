package io.jalvolia.core.utilities.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun Any?.isNull(): Boolean = this == null


/** True for a text that is neither null nor empty (and then the compiler knows it isn't null). */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullAndEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullAndEmpty != null) }
    return !isNullOrEmpty()
}

