package dev.sydadex.result4k

/**
 * The outcome of an operation: a [Success] with its value or a [Failure] with its reason.
 */
sealed class Result<out T, out E>

data class Failure<out E>(val reason: E) : Result<Nothing, E>()

fun <T> T.asSuccess(): Result<T, Nothing> = Success(this)

fun <E> E.asFailure(): Result<Nothing, E> = Failure(this)

inline fun <T, R, E> Result<T, E>.map(f: (T) -> R): Result<R, E> = when (this) {
    is Success -> Success(f(value))
    is Failure -> this
}

inline fun <T, R, E> Result<T, E>.flatMap(f: (T) -> Result<R, E>): Result<R, E> = when (this) {
    is Success -> f(value)
    is Failure -> this
}

inline fun <T, E, F> Result<T, E>.mapFailure(f: (E) -> F): Result<T, F> = when (this) {
    is Success -> this
    is Failure -> Failure(f(reason))
}

/**
 * Returns the value of a success; a failure goes to [block], which must leave (return or throw).
 */
inline fun <T, E> Result<T, E>.onFailure(block: (Failure<E>) -> Nothing): T = when (this) {
    is Success -> value
    is Failure -> block(this)
}

inline fun <T, E> Result<T, E>.peek(f: (T) -> Unit): Result<T, E> = apply { if (this is Success) f(value) }

/**
 * The value of a success or the reason of a failure, when both have the same type.
 */
fun <T> Result<T, T>.get(): T = when (this) {
    is Success -> value
    is Failure -> reason
}

fun <T, E> Result<T, E>.valueOrNull(): T? = when (this) {
    is Success -> value
    is Failure -> null
}
