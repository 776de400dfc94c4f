/*
 * Runs Retrofit calls and turns their responses or exceptions into ApiResult or result4k Result
 * values. performApiCall sends each Response through handleResponse and each thrown error except
 * cancellation through handleError, and the Result wrappers build on it, while performApiCall2
 * sorts status codes into FailureReason itself. Error bodies are decoded with the shared
 * RetrofitFactory.retrofit.
 */
package io.jalvolia.network.service

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.asFailure

import io.jalvolia.network.service.remote.error.ApiError

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException

import retrofit2.Response

@Suppress("AnalysisUnused")
inline fun <T : Any> performApiCall(call: () -> Response<T>): ApiResult<T> {
    return try {
        handleResponse(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        return handleError(e)
    }
}

@Suppress("AnalysisUnused")
inline fun <reified T : Any> performApiCall2(call: () -> Response<T>): Result<T, FailureReason> {
    // Other exceptions from call() are not caught here.
    val response = try { call() } catch (e: SerializationException) {
        return FailureReason.ResponseFormat.asFailure()
    } catch (e: IOException) {
        return FailureReason.Network.asFailure()
    }

    val code = response.code()
    return when {
        // An empty successful body is success only when the reified T is Unit; codes outside 2xx,
        // 4xx and 5xx, such as 304, throw IllegalStateException.
        response.isSuccessful -> response.body()?.let { Success(it) }
            ?: if (T::class == Unit::class) Success(Unit as T) else FailureReason.ResponseFormat.asFailure()
        code in 400..499      -> FailureReason.Client(code, response.parseErrorBody()).asFailure()
        code in 500..599      -> FailureReason.Server.asFailure()
        else                  -> error("Unknown response code $code")
    }
}

@Suppress("AnalysisUnused")
inline fun <T : Any> performApiCallWithResult(call: () -> Response<T>): Result<T, Unit> =
    performApiCall(call).toResult()

@Suppress("AnalysisUnused")
fun performApiCallWithEmptyResult(call: () -> Response<Unit>): Result<Unit, Unit> =
    when (performApiCall(call)) {
        is ApiResult.Success -> Success(Unit)
        ApiResult.SuccessEmpty -> Success(Unit)
        is ApiResult.Error -> Failure(Unit)
    }

/**
 * SuccessEmpty becomes Failure here, whereas performApiCallWithEmptyResult counts it as success.
 */
fun <T : Any> ApiResult<T>.toResult(): Result<T, Unit> = when (this) {
    is ApiResult.Success -> Success(data)
    ApiResult.SuccessEmpty -> Failure(Unit)
    is ApiResult.Error -> Failure(Unit)
}

/**
 * Without an exception message, message and status are empty strings; title is the class name,
 * e.g. java.net.SocketTimeoutException.
 */
fun handleError(e: Throwable) = ApiResult.Error(
    message = e.message.orEmpty(),
    error = ApiError(
        status = e.message.orEmpty(),
        title = e.javaClass.name,
    ),
)

@Suppress("AnalysisUnused")
fun <T : Any> handleResponse(response: Response<T>): ApiResult<T> {
    // A bodiless 2xx is SuccessEmpty only for 200 or 204, so a 201 without a body ends up as an
    // Error.
    return if (response.isSuccessful) {
        response.body()?.let {
            ApiResult.Success(it)
        } ?: if (response.code() == 200 || response.code() == 204) {
            ApiResult.SuccessEmpty
        } else {
            buildApiError(response)
        }
    } else {
        buildApiError(response)
    }
}

@Suppress("AnalysisUnused")
private fun <T : Any> buildApiError(error: Response<T>) = ApiResult.Error(
    "Network call has failed for a following reason: ${error.message()}",
    error.parseErrorBody() ?: ApiError(status = "Error body is null or failed to parse it")
)

/**
 * Returns null when there is no error body or reading it throws IOException, and throws
 * NullPointerException while RetrofitFactory.retrofit is unset. PublishedApi lets the public
 * inline performApiCall2 call it.
 */
@PublishedApi
internal fun <T> Response<T>.parseErrorBody(): ApiError? {
    return this.errorBody()?.let { responseBody ->
        val converter = RetrofitFactory.retrofit!!
            .responseBodyConverter<ApiError>(ApiError::class.java, arrayOf<Annotation>())
        try {
            converter.convert(responseBody)
        } catch (e: IOException) {
            null
        }
    }
}

// The data sources call these helpers in both forms, as plain functions and as extensions (and
// handleError with an explicit type argument); each form below hands over to the one above. The
// JvmNames keep their JVM signatures apart from the plain functions'.

@JvmName("handleResponseOf")
fun <T : Any> Response<T>.handleResponse(): ApiResult<T> = handleResponse(this)

@JvmName("handleErrorOf")
fun Throwable.handleError() = handleError(this)

@JvmName("handleErrorTyped")
fun <T> handleError(e: Throwable): ApiResult<T> = handleError(e)

@PublishedApi
@JvmName("parseErrorBodyOf")
internal fun <T> parseErrorBody(response: Response<T>): ApiError? = response.parseErrorBody()
