/*
 * Defines access to the user's locations and the data attached to each one. It covers choosing the
 * current location and fetching locations, devices, CO2, forecasts, similar-homes figures and
 * meter connections. Callers observe this data through Flow or LiveData. Results come in several
 * shapes: a Result4k Result for locations, ApiResult for CO2, a status type for devices, and
 * fetches that return nothing alongside getters that expose the data. FuelType here is the
 * eliqmodels type, not the core consumption FuelType that FuelRepository uses.
 */
package io.jalvolia.core.consumption.domain.repository

import androidx.lifecycle.LiveData

import dev.forkhandles.result4k.Result

import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.core.consumption.model.LocationDevicesResultStatus
import io.jalvolia.core.consumption.model.SimilarHomesDataWrapper
import io.jalvolia.core.database.forecast.Forecast
import io.jalvolia.core.main_menu.ui.home.model.LocationFailure
import io.jalvolia.eliqmodels.consumption.CO2Emission
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Address
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.eliqmodels.location.LocationDevice
import io.jalvolia.network.service.ApiResult

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

interface LocationRepository {

    fun getLocation(): Location?

    suspend fun fetchLocationForecast(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    )

    suspend fun getLocationId(): Int?
    fun getLocationLiveData(): LiveData<Location?>

    fun getLocationFromId(id: Int): Location?

    fun setCurrentLocation(position: Int)

    suspend fun getAddress(): Address?
    val dateFormatter: DateTimeFormatter
    val fullDateTimeFormatter: DateTimeFormatter
    /**
     * Reports its outcome as a LocationDevicesResultStatus. getLocationDevices then reads a
     * single, possibly null, device for a location and fuel.
     */
    suspend fun fetchLocationDevices(locationId: Int): LocationDevicesResultStatus
    suspend fun fetchCO2Data(locationId: Int): ApiResult<CO2Emission?>
    fun getLocationDevices(locationId: Int, fuel: FuelType): LocationDevice?

    suspend fun fetchLocations(userId: Int): Result<List<Location>, LocationFailure>

    fun getHasMultipleLocationsFlow(): Flow<Boolean>

    /**
     * These return arrays, unlike the Lists returned by fetchLocations and getLocationIdsFlow.
     */
    fun getLocationsFlow(): Flow<Array<Location>>
    fun getAllLocations(): Array<Location>
    fun refreshData()
    fun getSimilarHomesData(locationId: Int, fuel: FuelType, unit: ConsumptionUnit, resolution: Resolution): Flow<SimilarHomesDataWrapper>

    fun getLocationIdsFlow(): Flow<List<Int>>

    fun getForecast(locationId: Int, fuel: FuelType, unit: ConsumptionUnit, resolution: Resolution): Flow<List<Forecast>>

    fun getSimilarHomesDataAllFuels(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<SimilarHomesDataWrapper>

    suspend fun fetchMatchingSimilarHomesConsumption(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit
    )

    /**
     * Returns nothing. The connection status is observed through getLocationConnectionsResult.
     */
    suspend fun getLocationConnections(locationId: Int)
    fun getLocationConnectionsResult(): Flow<LocationConnectionStatus>

    fun getCurrentLocationFlow(): Flow<Location?>

    fun getCurrentLocationIdFlow(): Flow<Int?>
    fun clearData()
}

/** The current location as it changes, once one is set. */
val LocationRepository.currentLocationFlow: Flow<Location> get() = getCurrentLocationFlow().filterNotNull()

/**
 * Unlike currentLocationFlow, this passes null ids through, so collectors must handle the case
 * where no location is set.
 */
val LocationRepository.currentLocationIdFlow: Flow<Int?> get() = getCurrentLocationIdFlow()
