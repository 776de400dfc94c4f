/*
 * Declares a generic infix extension taking a same-typed argument.
 */
package io.jalvolia.core.utilities

public infix fun <T> T.checkIsEqual(b: T) {
}
