/*
 * Declares the remote data source for location-level data: consumption, production, import,
 * export, forecast, market prices, devices, meters, connection metadata and similar-home
 * comparisons. Nearly every call returns an ApiResult wrapping a remote model, while getLocation
 * returns a result4k Result with a FailureReason instead. Implementers supply the
 * LocalDateTime-based methods. The two default overloads accept calendar dates, turn them into
 * timestamps and delegate to those methods, so callers working with days never build the time
 * window themselves.
 */
package io.jalvolia.core.consumption.data

import dev.forkhandles.result4k.Result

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
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason

import java.time.LocalDate
import java.time.LocalDateTime

import kotlin.ranges.ClosedRange

interface LocationsDataSource {
    suspend fun getLocationConsumption(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote>

    suspend fun getLocationConsumptionWithCo2(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote>

    /**
     * Treats the date range as whole days and turns it into a half-open timestamp window. Start is
     * the first day at midnight. End is the day after endInclusive at midnight. For example, day
     * 1..day 3 becomes day 1 00:00 to day 4 00:00, so the last day is covered in full.
     */
    suspend fun getLocationConsumption(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        dateRange: ClosedRange<LocalDate>
    ): ApiResult<LocationDataRemote> {
        return getLocationConsumption(
            locationId,
            fuel,
            unit,
            resolution,
            dateRange.start.atStartOfDay(),
            dateRange.endInclusive.plusDays(1).atStartOfDay()
        )
    }

    /**
     * Unlike the consumption overload, toDate is not extended by a day. Both ends map to midnight
     * of the given date, so passing the same date twice gives a zero-length window.
     */
    suspend fun getMarketPriceSummary(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDate,
        toDate: LocalDate
    ): ApiResult<MarketPriceSummaryRemote> {
        return getMarketPriceSummary(
            locationId,
            resolution,
            fromDate.atStartOfDay(),
            toDate.atStartOfDay()
        )
    }

    suspend fun getMarketPriceSummary(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<MarketPriceSummaryRemote>

    suspend fun getLocationForecast(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationForecast>

    suspend fun getLocationProduction(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote>

    suspend fun getLocationImport(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote>

    suspend fun getLocationExport(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote>

    /**
     * The only call here that returns a result4k Result with FailureReason rather than an
     * ApiResult, so callers unpack it differently.
     */
    suspend fun getLocation(userId: Int): Result<List<LocationJson>, FailureReason>

    suspend fun getLocationDevices(locationId: Int): ApiResult<Array<LocationDevice>>

    suspend fun getMeters(id: Int): ApiResult<List<EliqApi.Meter>>

    suspend fun getLocationConnectionMetaData(locationId: Int): ApiResult<ConnectionMetaData>

    suspend fun getSimilarHomesConsumption(
        location_id: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<SimilarHomesResponse>
}
