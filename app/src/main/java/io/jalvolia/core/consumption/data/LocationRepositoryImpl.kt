/*
 * Keeps the user's locations, their devices, forecasts and similar-homes figures in the local
 * database, filled from the remote locations data source and read back through DAO flows, LiveData
 * or direct reads. Each fetch method calls the data source, maps a successful response into rows
 * and writes them. Readers only observe what the DAOs emit. Two pieces of in-memory state sit
 * beside the tables: a map of similar-homes statuses, which the similar-homes flows merge in, and
 * a connection-status state flow that getLocationConnections feeds. The current location is held
 * both in the location table and in preferences under "current_location_id".
 */
package io.jalvolia.core.consumption.data

import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.LocationDevicesResultStatus
import io.jalvolia.core.consumption.model.SimilarHomesDataWrapper
import io.jalvolia.core.consumption.model.SimilarHomesErrorStatus
import io.jalvolia.core.database.EliqDB
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.database.forecast.Forecast
import io.jalvolia.core.database.forecast.ForecastDAO
import io.jalvolia.core.database.location.LocationDAO
import io.jalvolia.core.database.location.LocationDeviceDAO
import io.jalvolia.core.database.similarhomes.SimilarHomesDAO
import io.jalvolia.core.main_menu.ui.home.model.LocationFailure
import io.jalvolia.core.meter.MeterDao
import io.jalvolia.core.meter.insertMeters
import io.jalvolia.core.utilities.extensions.isNull
import io.jalvolia.core.utilities.extensions.plusIndex
import io.jalvolia.eliqmodels.consumption.CO2Emission
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.forecast.LocationForecast
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Address
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.eliqmodels.location.LocationDevice
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.map
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import timber.log.Timber
import io.jalvolia.eliqmodels.connections.ConnectionMetaData
import io.jalvolia.eliqmodels.connections.ConnectionMetaData.Status

internal class LocationRepositoryImpl @Inject constructor(
    private val locationsDataSource: LocationsDataSource,
    private val locationDAO: LocationDAO,
    private val locationDeviceDAO: LocationDeviceDAO,
    private val forecastDAO: ForecastDAO,
    private val similarHomesDAO: SimilarHomesDAO,
    private val meterDao: MeterDao,
    private val preferenceManager: PreferenceManager,
    private val database: EliqDB,
) : LocationRepository {

    override val fullDateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    override val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * Only fetchSimilarHomesConsumption writes this, one entry per key and only on a successful
     * fetch. refreshData and clearData empty it, and readers treat a missing key as NO_ERROR.
     */
    internal val similarHomesError: HashMap<SimilarHomesErrorKey, SimilarHomesErrorStatus> =
        hashMapOf()
    /**
     * Starts at LOADING and is never set back to LOADING here, so after the first
     * getLocationConnections it always holds the last result, ERROR included.
     */
    private val locationConnections: MutableStateFlow<LocationConnectionStatus> =
        MutableStateFlow(LocationConnectionStatus.LOADING)

    override fun getLocation(): Location? = locationDAO.getCurrentLocation()

    override suspend fun getLocationId(): Int? = withContext(Dispatchers.IO) {
        locationDAO.getCurrentLocationId()
    }

    override suspend fun getAddress(): Address? = withContext(Dispatchers.IO) {
        locationDAO.getCurrentLocationAddress()
    }

    override fun getAllLocations(): Array<Location> = locationDAO.getLocations()

    override fun getLocationsFlow(): Flow<Array<Location>> =
        locationDAO.getLocationsFlow()

    override fun getLocationIdsFlow(): Flow<List<Int>> =
        locationDAO.getLocationIdsFlow()

    override fun getHasMultipleLocationsFlow(): Flow<Boolean> =
        locationDAO.getHasMultipleLocationsFlow()

    override fun getCurrentLocationFlow(): Flow<Location?> =
        locationDAO.getCurrentLocationFlowDistinct()

    override fun getCurrentLocationIdFlow(): Flow<Int?> =
        locationDAO.getCurrentLocationIdFlow()

    /**
     * The position indexes the array from getLocations. A negative or out-of-range position
     * changes nothing, either in preferences or in the table.
     */
    override fun setCurrentLocation(position: Int) {
        val id = locationDAO.getLocations().getOrNull(position)
        if (id != null) {
            preferenceManager.save("current_location_id", id.id)
            locationDAO.setCurrentLocation(id.id)
        }
    }

    override fun getLocationLiveData(): LiveData<Location?> = locationDAO.getCurrentLocationLiveData()

    override fun getLocationFromId(id: Int): Location? = locationDAO.getLocationFromId(id)

    override suspend fun fetchLocations(userId: Int): Result<List<Location>, LocationFailure> {
        val locations = when (val result = locationsDataSource.getLocation(userId)) {
            is Failure -> return Failure(LocationFailure.Other(result.reason))
            is Success -> result.value
        }

        // An empty list clears the stored locations outside the transaction below; stored meters
        // are not touched on this path.
        if (locations.isEmpty()) {
            locationDAO.deleteLocations()
            return Failure(LocationFailure.NoLocations)
        }

        // A saved id is kept only if it is still among the fetched locations; otherwise a lone
        // location is preferred, and with several the choice is left open. Saved 7, fetched [3, 7]
        // gives 7; fetched [3] gives 3; fetched [3, 5] gives null.
        val savedCurrentLocationId = preferenceManager.getValueInt("current_location_id")
        val preferredCurrentLocationId =
            locations.firstOrNull { it.id == savedCurrentLocationId }?.id ?: if (locations.size > 1) null else locations.first().id

        // Locations and their meters are written in one transaction, so neither table is left
        // holding only half of the same fetch. The old locations go in it too: a reader between the
        // delete and the insert (the balance cards' fetch at a start) found none and gave up.
        database.withTransaction {
            locationDAO.deleteLocations()
            locationDAO.insertLocations(locations.map { Location.fromJson(it) })
            meterDao.insertMeters(locations)
        }

        // With no preferred id, the first fetched location becomes current but is not saved to
        // preferences, so the old saved id stays there. In the [3, 5] case, 3 is current while 7
        // remains saved.
        locationDAO.setCurrentLocation(preferredCurrentLocationId ?: locations.first().id)
        if (preferredCurrentLocationId != null) {
            preferenceManager.save("current_location_id", preferredCurrentLocationId)
        }

        // The returned list is mapped again from the response, separately from the rows written in
        // the transaction.
        return Success(locations.map { Location.fromJson(it) })
    }

    override fun getLocationDevices(locationId: Int, fuel: FuelType): LocationDevice? =
        locationDeviceDAO.getLocationDevice(locationId, fuel.remoteName)

    override suspend fun fetchLocationDevices(locationId: Int): LocationDevicesResultStatus {
        return when (val response = locationsDataSource.getLocationDevices(locationId)) {
            is ApiResult.Success -> {
                // Each device is stamped with the requested location id, and a null ext_ref
                // becomes an empty string. copy runs after the stamp, so the copy keeps that id.
                val locationDevices = response.data.map {
                    it.location_id = locationId
                    if (it.ext_ref.isNull()) {
                        it.copy(ext_ref = "")
                    } else {
                        it
                    }
                }.toTypedArray()
                locationDeviceDAO.insertLocationDevices(locationDevices)
                LocationDevicesResultStatus.SUCCESS
            }
            // An empty answer and an error give the same status, and neither clears the devices
            // already stored.
            ApiResult.SuccessEmpty -> LocationDevicesResultStatus.NO_LOCATIONS
            is ApiResult.Error -> LocationDevicesResultStatus.NO_LOCATIONS
        }
    }

    override suspend fun fetchLocationForecast(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
    ) {
        // The request covers whole days starting at midnight. The stored timestamps are counted
        // from the same midnight start.
        val startDate = fromDate.toLocalDate().atTime(LocalTime.MIN)
        // Both ends drop their time of day, so a toDate at 14:30 asks only up to that day's
        // midnight.
        val endDate = toDate.toLocalDate().atTime(LocalTime.MIN)
        when (
            val response = locationsDataSource.getLocationForecast(
                locationId,
                fuel,
                unit,
                resolution,
                startDate,
                endDate
            )
        ) {
            is ApiResult.Success -> {
                // Delete existing data
                runBlocking(Dispatchers.IO) {
                    // Old forecasts for this location, fuel, unit and resolution are deleted only
                    // once a successful answer has arrived, and before the insert. An empty or
                    // failed answer leaves the stored forecast as it was.
                    forecastDAO.deleteForecasts(
                        locationId = locationId,
                        fuelType = fuel,
                        unit = unit,
                        resolution = resolution
                    )
                }

                forecastDAO.insertAll(
                    response.data.toForecastValues(
                        resolution,
                        startDate,
                        locationId,
                        unit,
                        fuel
                    )
                )
            }
            ApiResult.SuccessEmpty -> {
                // no data
            }
            is ApiResult.Error -> Timber.d(response.message)
        }
    }

    private fun LocationForecast.toForecastValues(
        resolution: Resolution,
        fromDate: LocalDateTime,
        locationId: Int,
        unit: ConsumptionUnit,
        fuelType: FuelType,
    ): List<Forecast> {
        // The i-th value is dated plusIndex(resolution, i) from the midnight start, so the order
        // of the list is the order in time.
        return forecast.mapIndexed { i, value ->
            Forecast(
                forecast = value,
                date = fromDate.plusIndex(resolution, i),
                locationId = locationId,
                unit = unit,
                fuel = fuelType,
                resolution = resolution,
            )
        }
    }

    override fun getForecast(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
    ): Flow<List<Forecast>> =
        forecastDAO.getForecastDistinct(locationId, fuel, unit, resolution)

    override suspend fun fetchCO2Data(locationId: Int): ApiResult<CO2Emission?> {
        // The range runs from the first of the running month at midnight to the first of the next
        // month. With month resolution, that is one bucket for the running month.
        val from = LocalDate.now().withDayOfMonth(1).atStartOfDay()
        val to = LocalDate.now().withDayOfMonth(1).plusMonths(1).atStartOfDay()
        val response = locationsDataSource.getLocationConsumptionWithCo2(
            locationId,
            FuelType.ELECTRICITY,
            ConsumptionUnit.ENERGY,
            Resolution.MONTH,
            from,
            to
        )
        // Only the co2emission of a successful consumption result is kept.
        return response.map { consumptionResult ->
            consumptionResult.co2emission
        }
    }

    override fun getSimilarHomesData(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
    ): Flow<SimilarHomesDataWrapper> =
        similarHomesDAO.getSimilarHomesDistinct(locationId, fuel, unit, resolution).mapLatest {
            // The status is read at each emission of the table flow, so a status written later
            // shows only when the rows next change.
            val error = similarHomesError[SimilarHomesErrorKey(locationId, fuel, unit, resolution)]
                ?: SimilarHomesErrorStatus.NO_ERROR
            SimilarHomesDataWrapper(error, it)
        }

    override fun getSimilarHomesDataAllFuels(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution,
    ): Flow<SimilarHomesDataWrapper> = similarHomesDAO.getSimilarHomesAllFuelsDistinct(locationId, unit, resolution).mapLatest {
        // One status is taken per distinct fuel among the rows, and fuels without a recorded
        // status are dropped. The first one that is not NO_ERROR wins, in the order the fuels
        // first appear. Electricity with NO_ERROR and gas with an error give gas's error.
        val errorList = it.distinctBy { fuel -> fuel.fuel }.map { lastData ->
            similarHomesError[SimilarHomesErrorKey(locationId, lastData.fuel, unit, resolution)]
        }.filterNotNull()
        val fuelError = if (errorList.isNotEmpty()) {
            errorList.firstOrNull { error -> error != SimilarHomesErrorStatus.NO_ERROR } ?: SimilarHomesErrorStatus.NO_ERROR
        } else {
            SimilarHomesErrorStatus.NO_ERROR
        }
        SimilarHomesDataWrapper(fuelError, it)
    }

    /**
     * Clears the status map first, then the location, device and forecast tables. Similar-homes
     * rows and meters are not deleted here.
     */
    override fun clearData() {
        refreshData()
        locationDAO.deleteLocations()
        locationDeviceDAO.deleteLocationDevices()
        forecastDAO.deleteAll()
    }

    override fun refreshData() {
        similarHomesError.clear()
    }

    override suspend fun fetchMatchingSimilarHomesConsumption(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
    ) {
        // The range comes from the stored location's electricity consumption bounds, whatever fuel
        // is asked for. A missing location, or a null from or to, fetches nothing.
        val site = locationDAO.getLocationFromId(locationId)
        val to = site?.fuels?.electricity?.consumption?.to
        val from = site?.fuels?.electricity?.consumption?.from
        if (from != null && to != null) {
            // The first window starts on the first of the month eleven months before to, at
            // midnight. A to in mid-March gives the first of April a year earlier, so the window
            // spans up to twelve calendar months.
            val endDateForData =
                to.minusMonths(11).withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0)
                    .withNano(0)
            matchSimilarHomesConsumptionForDates(
                endDateForData,
                to,
                from,
                locationId,
                fuel,
                unit
            )
        }
    }

    /**
     * Fetches backward in windows until the earliest consumption date is covered. Each window's
     * start becomes the next window's end, so neighbouring windows share a boundary month. The
     * calls run one after another, and a failed fetch does not stop the recursion, because errors
     * are only logged.
     */
    private suspend fun matchSimilarHomesConsumptionForDates(
        from: LocalDateTime,
        to: LocalDateTime,
        earliestConsumptionDate: LocalDateTime,
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
    ) {
        // A window reaching before the earliest date is clamped to it. With to in March of year Y
        // and earliest in January of Y-2, the windows start in April Y-1 and May Y-2, then June
        // Y-3, which is clamped to January Y-2.
        fetchSimilarHomesConsumption(
            locationId = locationId,
            fuel = fuel,
            unit = unit,
            resolution = Resolution.MONTH,
            fromDate = if (from.isBefore(earliestConsumptionDate)) earliestConsumptionDate else from,
            toDate = to
        )
        // Stops once the window start is on or before the earliest date. The June Y-3 window in
        // the example is the last one.
        if (!from.isAfter(earliestConsumptionDate)) return
        val previousEndDate = from.minusMonths(11)
        matchSimilarHomesConsumptionForDates(
            previousEndDate,
            from,
            earliestConsumptionDate,
            locationId,
            fuel,
            unit
        )
    }

    private suspend fun fetchSimilarHomesConsumption(
        locationId: Int,
        fuel: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
    ) {
        // On success the rows are inserted, dated from fromDate, and the backend's result status
        // is recorded for this key. On an error or empty answer the stored rows and any earlier
        // status stay unchanged.
        when (
            val response = locationsDataSource.getSimilarHomesConsumption(
                locationId,
                fuel,
                unit,
                resolution,
                fromDate,
                toDate
            )
        ) {
            is ApiResult.Success -> {
                // insert data
                similarHomesDAO.insertAll(
                    response.data.toSimilarHomesValues(
                        resolution,
                        fromDate,
                        locationId,
                        unit,
                        fuel
                    )
                )
                // update status
                similarHomesError[SimilarHomesErrorKey(locationId, fuel, unit, resolution)] =
                    response.data.result_status.toSimilarHomesErrorStatus()
            }
            is ApiResult.Error -> Timber.d(response.message)
            ApiResult.SuccessEmpty -> {
            }
        }
    }

    override fun getLocationConnectionsResult(): Flow<LocationConnectionStatus> = locationConnections

    override suspend fun getLocationConnections(locationId: Int) {
        // An error and an empty answer both become ERROR, and every outcome is emitted into the
        // state flow read by getLocationConnectionsResult.
        when (val response = locationsDataSource.getLocationConnectionMetaData(locationId)) {
            is ApiResult.Success -> response.data.toLocationConnectionStatus()
            is ApiResult.Error -> LocationConnectionStatus.ERROR
            ApiResult.SuccessEmpty -> LocationConnectionStatus.ERROR
        }.also {
            locationConnections.emit(it)
        }
    }
}

internal fun ConnectionMetaData.toLocationConnectionStatus(): LocationConnectionStatus {
    return when {
        // A third-party Ok wins over whatever the meter's own status is. Otherwise each Status
        // maps to the LocationConnectionStatus of the same name.
        thirdPartyStatus == ConnectionMetaData.ThirdPartyStatus.Ok -> LocationConnectionStatus.THIRD_PARTY_OK
        else -> when (status) {
            Status.OK -> LocationConnectionStatus.OK
            Status.NOT_CONNECTED -> LocationConnectionStatus.NOT_CONNECTED
            Status.ACTION_REQUIRED -> LocationConnectionStatus.ACTION_REQUIRED
            Status.AWAITING_CONFIRMATION -> LocationConnectionStatus.AWAITING_CONFIRMATION
            Status.AWAITING_FIRST_DATA_SYNC -> LocationConnectionStatus.AWAITING_FIRST_DATA_SYNC
        }
    }
}
