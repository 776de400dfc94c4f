package io.jalvolia.core.utilities.extensions

import android.content.Intent
import java.io.Serializable

/**
 * A typed key of an intent extra or a fragment argument: the key is written and read in one place,
 * and only values of type [T] go in under it.
 */
class Argument<T>(val key: String)

/** Puts [value] under the argument's key; the reader reads it back with getSerializable(key). */
fun <T : Serializable> Intent.putExtra(argument: Argument<T>, value: T?): Intent = putExtra(argument.key, value)
