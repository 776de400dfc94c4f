package io.jalvolia.core.ui_components

/** The state of a value being fetched. */
sealed interface Outcome<out T> {
    data object Loading : Outcome<Nothing>
    data class Success<out T>(val data: T) : Outcome<T>
    data class Error(val error: Throwable) : Outcome<Nothing>
}
