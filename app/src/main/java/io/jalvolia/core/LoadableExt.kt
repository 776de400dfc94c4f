/*
 * Reads or transforms a Loadable, passing Loading through or replacing it with a default. The
 * JvmName keeps Java callers on LoadableKt.
 */
@file:JvmName("LoadableKt")

package io.jalvolia.core

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

inline fun <T, R> Loadable<T>.map(mapper: (T) -> R): Loadable<R> = when (this) {
    is Loadable.Loading -> this
    is Loadable.Loaded -> Loadable.Loaded(mapper(data))
}

/**
 * Because T is non-null, a null result here can only mean Loading.
 */
fun <T : Any> Loadable<T>.takeOrNull(): T? = when (this) {
    is Loadable.Loading -> null
    is Loadable.Loaded -> data
}

/**
 * The caller's value stands in for the data while loading.
 */
fun <T> Loadable<T>.ifLoading(t: T): T = when (this) {
    is Loadable.Loading -> t
    is Loadable.Loaded -> data
}

/**
 * Folds a loading Result into one value by calling the callback that matches the state: Loading, a
 * Success value or a Failure reason.
 */
inline fun <T, E, R> Loadable<Result<T, E>>.map(
    onLoading: () -> R,
    onSuccess: (T) -> R,
    onFailure: (E) -> R,
): R = when (this) {

    Loadable.Loading -> onLoading()
    is Loadable.Loaded -> {
        when (data) {
            is Success -> onSuccess(data.value)
            is Failure -> onFailure(data.reason)
        }
    }
}
