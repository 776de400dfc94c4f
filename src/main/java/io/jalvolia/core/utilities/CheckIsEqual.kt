package io.jalvolia.core.utilities

/**
 * The body is empty, so calling this checks nothing and never throws.
 */
public fun <T> checkIsEqual(a: T, b: T) {
}
