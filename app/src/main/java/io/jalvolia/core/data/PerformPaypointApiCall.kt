/*
 * Runs a suspending Retrofit call and turns its outcome into a Result whose failure side is a
 * translated user-facing message. invokeGeneric maps thrown errors and non-2xx responses to
 * messages; failureDescription reads a description from the JSON error body. invokeWithTicketId
 * builds on invokeGeneric and also checks the success flag inside the body.
 */
package io.jalvolia.core.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.analytics.trackers.CrashlyticsTracker
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import io.jalvolia.network.service.top_up.PaypointTicketIdResponse
import io.jalvolia.utils.TicketId
import io.jalvolia.utils.createGson
import kotlinx.serialization.SerializationException
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

class PerformPaypointApiCall @Inject constructor(
    private val translation: Translation,
    private val crashlytics: CrashlyticsTracker,
) {
    private val gson: Gson = createGson()

    suspend fun invokeWithTicketId(
        call: suspend () -> Response<PaypointTicketIdResponse>
    ): Result<TicketId, String> {
        // A 2xx reply can still report failure in its body; then the not-successful text is
        // returned instead of a ticket id.
        return when (val res = invokeGeneric(call)) {
            is Success -> if (res.value.isSuccessful) {
                Success(res.value.ticketId)
            } else {
                Failure(translation.topUp.notSuccessful)
            }

            is Failure -> res
        }
    }

    suspend fun <Body> invokeGeneric(
        call: suspend () -> Response<Body>
    ): Result<Body, String> {
        val response = try {
            call()
        } catch (e: SerializationException) {
            crashlytics.trackException(e)
            return Failure(translation.error.serverError)
        } catch (e: IOException) {
            return Failure(translation.error.connectionError)
        }

        return if (!response.isSuccessful) {
            Failure(failureDescription(response))
        } else {
            Success(response.body()!!)
        }
    }

    private fun failureDescription(response: Response<*>): String {
        val code: Int = response.code()
        val body = response.errorBody()

        // For example, a 404 whose body is {"description":"Card declined"} yields "Card declined";
        // a 302, or a 5xx with no body, yields failedWithCode with the code filled in.
        return if (code in 400..599 && body != null) {
            val parsedErrorBody: String? = parseDescription(body)
            parsedErrorBody ?: translation.common.error // fallback for unknown error
        } else {
            translation.error.failedWithCode.replacePlaceholder("code", code.toString())
        }
    }

    private fun parseDescription(body: ResponseBody): String? {
        val info = try {
            // If the JSON cannot be parsed, this gives null, so the caller falls back to the
            // common error text.
            gson.fromJson(body.string(), PaypointError::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

        return info?.description
    }

    private data class PaypointError(
        val description: String?,
    )
}
