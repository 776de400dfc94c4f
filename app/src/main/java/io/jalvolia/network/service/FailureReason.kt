/*
 * Sealed set of request failure kinds; only Client carries data, a code and an optional parsed
 * ApiError body.
 */
package io.jalvolia.network.service

import io.jalvolia.network.service.remote.error.ApiError

sealed interface FailureReason {

    data object Network : FailureReason

    data object ResponseFormat : FailureReason

    data object Server : FailureReason

    data class Client (
        val code: Int,
        val body: ApiError?
    ) : FailureReason
}
