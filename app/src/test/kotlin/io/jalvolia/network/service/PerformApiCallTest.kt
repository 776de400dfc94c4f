package io.jalvolia.network.service

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dev.forkhandles.result4k.Failure
import io.jalvolia.network.service.remote.error.ApiError
import io.jalvolia.utils.createGson
import java.io.IOException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * How performApiCall (ApiResult) and performApiCall2 (Result with a FailureReason) turn a response
 * or a failure of the call into a result. Error bodies are parsed by the converter of
 * RetrofitFactory.retrofit: Gson for the first, kotlinx for the second, so ApiError is read with
 * each set of names.
 */
class PerformApiCallTest {

    @Serializable
    data class Body(val value: String)

    private val errorJson = """{"status":"400","type":"client_error","category":"invalid_parameter",
        |"message":"Unknown login type","description":"Unknown login type","transaction_id":"t-1"}""".trimMargin()

    private val parsedError = ApiError(
        status = "400", type = "client_error", category = "invalid_parameter",
        message = "Unknown login type", description = "Unknown login type", transactionId = "t-1",
    )

    private fun errorResponse(code: Int, json: String) =
        Response.error<Body>(code, json.toResponseBody("application/json".toMediaType()))

    private fun useErrorConverter(factory: retrofit2.Converter.Factory) {
        RetrofitFactory.retrofit = Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(factory).build()
    }

    @Test
    fun `performApiCall maps responses and failures into ApiResult`() {
        useErrorConverter(GsonConverterFactory.create(createGson()))

        assertEquals(ApiResult.Success(Body("x")), performApiCall { Response.success(Body("x")) })
        // Without a body only 200 and 204 count as an empty success; any other 2xx is an error.
        assertEquals(ApiResult.SuccessEmpty, performApiCall { Response.success<Body>(204, null) })
        val created = performApiCall { Response.success<Body>(201, null) } as ApiResult.Error
        assertEquals(ApiError(status = "Error body is null or failed to parse it"), created.error)

        assertEquals(parsedError, (performApiCall { errorResponse(400, errorJson) } as ApiResult.Error).error)
        // A 5xx whose body is not an error object falls back to the fixed status text.
        assertEquals(
            ApiError(status = "Error body is null or failed to parse it"),
            (performApiCall { errorResponse(503, "") } as ApiResult.Error).error,
        )

        assertEquals(
            ApiResult.Error("offline", ApiError(status = "offline", title = "java.io.IOException")),
            performApiCall<Body> { throw IOException("offline") },
        )
        val malformed = performApiCall { Response.success(createGson().fromJson("{\"value\":", Body::class.java)) }
        assertEquals("com.google.gson.JsonSyntaxException", (malformed as ApiResult.Error).error.title)
    }

    @Test
    fun `performApiCall2 maps responses and failures into FailureReason`() {
        useErrorConverter(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))

        // A success, a client error and a network failure go through the backend: PerformApiCallServerTest.
        assertEquals(Failure(FailureReason.Server), performApiCall2 { errorResponse(500, errorJson) })
        assertEquals(
            Failure(FailureReason.ResponseFormat),
            performApiCall2 { Response.success(Json.decodeFromString<Body>("{\"value\":")) },
        )
    }
}
