/*
 * Extensions over ApiResult: map transforms only Success data, passing SuccessEmpty and Error
 * through unchanged, and takeOrNull yields the data or null.
 */
package io.jalvolia.network.service

@Suppress("AnalysisUnused")
inline fun <T, R> ApiResult<T>.map(mapper: (T) -> R): ApiResult<R> = when (this) {
    is ApiResult.Success -> ApiResult.Success(mapper(data))
    is ApiResult.SuccessEmpty -> this
    is ApiResult.Error -> this
}

@Suppress("AnalysisUnused")
fun <T> ApiResult<T>.takeOrNull(): T? = when (this) {
    is ApiResult.Success -> data
    is ApiResult.SuccessEmpty -> null
    is ApiResult.Error -> null
}
