/*
 * Runs a Retrofit call and returns its response or any thrown failure as an ApiResult, except
 * cancellation, which still propagates.
 */
package io.jalvolia.network.service

import java.util.concurrent.CancellationException

import retrofit2.Response

abstract class BaseDataSource {

    protected fun <T : Any> getResult(call: () -> Response<T>): ApiResult<T> {
        try {
            val response = call()
            return handleResponse(response)
        } catch (e: CancellationException) {
            // Rethrown so the Throwable catch below cannot turn cancellation into an error result.
            throw e
        } catch (e: Throwable) {
            // Any other Throwable, including Errors, becomes an ApiResult.
            return handleError(e)
        }
    }
}
