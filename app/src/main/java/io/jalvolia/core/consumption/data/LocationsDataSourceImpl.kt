/*
 * Wraps the injected EliqApi service so that location queries return typed results instead of raw
 * Retrofit responses. getLocation checks the Response itself and builds a result4k Success or a
 * Failure carrying a FailureReason. All the other methods pass the response to handleResponse and
 * send any thrown error to handleError, which gives an ApiResult. The only state the methods share
 * is the service, so they can be called in any order or at the same time.
 */
package io.jalvolia.core.consumption.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.eliqmodels.connections.ConnectionMetaData
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.consumption.LocationDataRemote
import io.jalvolia.eliqmodels.consumption.MarketPriceSummaryRemote
import io.jalvolia.eliqmodels.forecast.LocationForecast
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.LocationDevice
import io.jalvolia.eliqmodels.location.LocationJson
import io.jalvolia.eliqmodels.similar_homes.SimilarHomesResponse
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.parseErrorBody

import java.io.IOException
import java.time.LocalDateTime
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.serialization.SerializationException

import retrofit2.Response

class LocationsDataSourceImpl @Inject constructor(
    private val service: EliqApi,
) : BaseDataSource(), LocationsDataSource {

    override suspend fun getLocation(userId: Int): Result<List<LocationJson>, FailureReason> {
        // Only SerializationException and IOException are turned into failures here; any other
        // exception, coroutine cancellation included, passes straight to the caller.
        val response: Response<List<LocationJson>> = try {
            service.getLocations(userId)
        } catch (e: SerializationException) {
            return Failure(FailureReason.ResponseFormat)
        } catch (e: IOException) {
            return Failure(FailureReason.Network)
        }

        val code = response.code()
        // isSuccessful is true for codes 200 to 299. For example, 404 becomes Client(404, parsed
        // error body) and 503 becomes Server. A code outside these ranges, such as 302, reaches
        // the else branch and throws IllegalStateException instead of returning a Failure.
        return when {
            response.isSuccessful -> Success(response.body() as List<LocationJson>)
            // parseErrorBody reads the response's error body so the caller gets the server's
            // message along with the status code.
            code in 400..499 -> Failure(FailureReason.Client(code, parseErrorBody(response)))
            code in 500..599 -> Failure(FailureReason.Server)
            else -> error("Unknown response code $code")
        }
    }

    /**
     * Uses a block body with explicit returns but behaves the same as the expression-bodied
     * methods below: a response is handed to handleResponse and a thrown error to handleError.
     */
    override suspend fun getMeters(id: Int): ApiResult<List<EliqApi.Meter>> {
        try {
            val latestMetersResponse = service.getMeters(id)
            return latestMetersResponse.handleResponse()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return e.handleError()
        }
    }

    override suspend fun getLocationDevices(locationId: Int): ApiResult<Array<LocationDevice>> =
        try {
            service.getLocationDevices(locationId).handleResponse()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.handleError()
        }

    override suspend fun getLocationConsumption(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote> = try {
        // This call differs from the one in getLocationConsumptionWithCo2 only in its last
        // argument, which is false here and true there.
        service.getLocationConsumption(
            location_id,
            fuel,
            unit,
            resolution,
            fromDate,
            toDate,
            false
        ).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }

    override suspend fun getLocationConsumptionWithCo2(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote> = try {
        // Same endpoint as getLocationConsumption, with the final flag set to true.
        service.getLocationConsumption(
            locationId,
            fuel,
            unit,
            resolution,
            fromDate,
            toDate,
            true
        ).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }

    override suspend fun getLocationForecast(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationForecast> = try {
        // Unit and resolution are passed as objects here, while the production, import, export and
        // similar-homes calls pass their remoteName strings.
        service.getLocationForecast(location_id, fuel, unit, resolution, fromDate, toDate).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }

    override suspend fun getLocationProduction(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote> = try {
        // The API receives unit.remoteName and resolution.remoteName, so the remote names set on
        // those types decide the request values.
        service.getLocationProduction(
            locationId, fuel, unit.remoteName, resolution.remoteName, fromDate, toDate
        ).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }

    override suspend fun getLocationImport(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
    ): ApiResult<LocationDataRemote> = try {
        // Import follows the same argument order and remoteName conversion as production.
        service.getLocationImport(
            location_id, fuel, unit.remoteName, resolution.remoteName, fromDate, toDate
        ).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }

    override suspend fun getLocationExport(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
    ): ApiResult<LocationDataRemote> = try {
        // Export uses the same shape as import, so a change to the parameter mapping must be made
        // in all of these methods.
        service.getLocationExport(
            location_id, fuel, unit.remoteName, resolution.remoteName, fromDate, toDate
        ).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }

    override suspend fun getSimilarHomesConsumption(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
    ): ApiResult<SimilarHomesResponse> = try {
        // The service method has an Async suffix, but it is awaited like every other call here
        // before its response reaches handleResponse.
        service.getSimilarHomesConsumptionAsync(
            location_id, fuel, unit.remoteName, resolution.remoteName, fromDate, toDate
        ).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }

    override suspend fun getMarketPriceSummary(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<MarketPriceSummaryRemote> = try {
        // The market price summary takes no fuel or unit, only the location, the resolution object
        // and the date range.
        service.getLocationMarketPriceSummary(
            locationId,
            resolution,
            fromDate,
            toDate
        ).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }

    override suspend fun getLocationConnectionMetaData(
        locationId: Int,
    ): ApiResult<ConnectionMetaData> = try {
        // This method needs only the location id, and failures are handled in the same way as in
        // the other ApiResult methods.
        service.getLocationConnectionMetaData(locationId).handleResponse()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.handleError()
    }
}
