package io.jalvolia.core.utilities.extensions

import android.content.Intent
import java.io.Serializable

/**
 * A typed intent extra: its key, and (through [putExtra]) the type of its value.
 */
class Argument<T : Serializable>(val key: String)

fun <T : Serializable> Intent.putExtra(argument: Argument<T>, value: T?): Intent = putExtra(argument.key, value)
