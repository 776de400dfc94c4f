/*
 * A call outcome: Success carries data, SuccessEmpty has no body, and Error holds a message plus
 * an ApiError.
 */
package io.jalvolia.network.service

import io.jalvolia.network.service.remote.error.ApiError

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    object SuccessEmpty : ApiResult<Nothing>()

    data class Error(
        val message: String,
        val error: ApiError
    ) : ApiResult<Nothing>()
}
