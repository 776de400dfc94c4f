/*
 * A value that is either still loading or loaded with its data.
 */
package io.jalvolia.core

sealed interface Loadable<out T> {

    data object Loading : Loadable<Nothing>

    data class Loaded<out T>(val data: T) : Loadable<T>
}
