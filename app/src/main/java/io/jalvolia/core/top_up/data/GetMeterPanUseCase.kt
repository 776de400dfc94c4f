/*
 * Resolves the PAN of the single meter at a location that matches a top-up fuel, returning either
 * the PAN or a user-facing error string. It loads the location's meters from the API and maps HTTP
 * codes or IO and serialization exceptions to a FailureReason. Any failure is turned into a
 * message through the Translation, and a successful list is then filtered by fuel.
 */
package io.jalvolia.core.top_up.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.translation.toErrorMessage
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.utils.MeterPan
import kotlinx.serialization.SerializationException
import java.io.IOException
import javax.inject.Inject

class GetMeterPanUseCase @Inject constructor(
    private val api: EliqApi,
    private val translation: Translation,
) {
    suspend operator fun invoke(
        location: Int,
        fuel: InitTopUpRequest.PaymentData.TopUpFuel,
    ): Result<MeterPan, String> {
        val meters = runCatching { api.getMeters(location) }.fold(
            {
                // Codes outside 200..599 throw from error() rather than returning a Failure.
                when (val code = it.code()) {
                    in 200..299 -> Success(it.body() as List<EliqApi.Meter>)
                    in 400..499 -> Failure(FailureReason.Client(code, it.parseErrorBody()))
                    in 500..599 -> Failure(FailureReason.Server)
                    else -> error("Unknown response code $code")
                }
            },
            {
                // Only network and parsing errors are mapped; anything else propagates.
                when (it) {
                    is IOException -> Failure(FailureReason.Network)
                    is SerializationException -> Failure(FailureReason.ResponseFormat)
                    else -> throw it
                }
            },
        )
        // The inner return exits the whole function with the translated message, so only a
        // successful list reaches the fuel filter.
        return when (meters) {
            is Success -> meters.value
            is Failure -> return Failure(meters.reason.toErrorMessage(translation))
        }.filter { it.fuel == fuel.asEliqFuelType() }
            .let {
                // Exactly one matching meter is required: none gives "No meter for …", and two
                // matches give "Found 2 meters for …".
                when (it.size) {
                    0 -> Failure("No meter for $fuel")
                    1 -> Success(it.single().custom.pan)
                    else -> Failure("Found ${it.size} meters for $fuel")
                }
            }
    }
}
