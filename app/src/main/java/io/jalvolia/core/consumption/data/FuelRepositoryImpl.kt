/*
 * Fetches electricity, gas and district-heating readings for a location from a remote data source
 * in date chunks, stores them through per-fuel DAOs, and serves reads as DAO flows. fetchFuel
 * records a timestamp per key, caps each request by a resolution-dependent day limit, and lets
 * fetchEntity pick the import, export, consumption or production endpoint. storeEntity then turns
 * the returned value list into dated rows. Any range longer than one chunk is fetched by fetchFuel
 * calling itself. The only shared in-memory state is the last-fetched map, which clearData
 * empties.
 */
package io.jalvolia.core.consumption.data

import io.jalvolia.core.consumption.domain.repository.FuelRepository
import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.fuel.DistrictHeating
import io.jalvolia.core.database.fuel.DistrictHeatingDAO
import io.jalvolia.core.database.fuel.Electricity
import io.jalvolia.core.database.fuel.ElectricityDAO
import io.jalvolia.core.database.fuel.Gas
import io.jalvolia.core.database.fuel.GasDAO
import io.jalvolia.core.utilities.extensions.plusIndex
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.consumption.LocationDataRemote
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.ApiResult.Error
import io.jalvolia.network.service.ApiResult.Success
import io.jalvolia.network.service.ApiResult.SuccessEmpty
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class FuelRepositoryImpl @Inject constructor(
    private val dataSource: LocationsDataSource,
    private val electricityDAO: ElectricityDAO,
    private val gasDAO: GasDAO,
    private val districtHeatingDAO: DistrictHeatingDAO
) : FuelRepository {

    /**
     * Keyed by location, unit, fuel type and resolution, and holding the wall-clock millis of the
     * latest fetchFuel call for that key. It is written before the request runs, so a failed or
     * empty fetch still updates it.
     */
    private val lastFetched: HashMap<LastFetchedKey, Long> = HashMap()

    /**
     * Local date-time pattern with no offset and no fractional seconds, exposed through the
     * repository interface.
     */
    override val fullDateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * The three readers only return DAO flows and never touch the network, so they show whatever
     * fetchFuel has stored so far.
     */
    override suspend fun getElectricity(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<Electricity>> =
        electricityDAO.getElectricityDistinct(locationId, unit, resolution)

    override suspend fun getGas(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<Gas>> = gasDAO.getGasDistinct(locationId, unit, resolution)

    override suspend fun getDistrictHeating(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<DistrictHeating>> =
        districtHeatingDAO.getDistrictHeatingDistinct(locationId, unit, resolution)

    /**
     * Yields 0 for a key that was never fetched or was cleared by clearData, which makes it older
     * than any real timestamp.
     */
    override fun getLastFetchedTimeStamp(
        locationId: Int,
        unit: ConsumptionUnit,
        fuelType: FuelType,
        resolution: Resolution
    ): Long = lastFetched[LastFetchedKey(locationId, unit, fuelType, resolution)] ?: 0

    /**
     * Splits fromDate..toDate into chunks of at most maxDays(resolution) days. For example, with
     * HOUR resolution from the 1st to the 20th, the chunks are 1st–7th, 8th–14th and 15th–20th,
     * since the last end is min(21st, 20th).
     */
    override suspend fun fetchFuel(
        locationId: Int,
        fuelType: FuelType,
        entityType: EntityType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
        daysLimit: Int?,
    ) {

        val key = LastFetchedKey(locationId, unit, fuelType, resolution)

        // Set last fetched date
        lastFetched[key] = System.currentTimeMillis()

        // Max days allowed to fetch
        val maxDaysAllowed = maxDays(resolution)

        // The end date to fetch
        val endDate = min(fromDate.plusDays(maxDaysAllowed - 1), toDate)

        // Errors are only logged and not rethrown, so the remaining chunks are still requested
        // after a failed one. A successful chunk is stored starting at midnight of its first day,
        // which matches the start date that fetchEntity sends.
        when (val fetchEntity: ApiResult<LocationDataRemote> =
            fetchEntity(
                entityType,
                locationId,
                fuelType,
                unit,
                resolution,
                fromDate,
                endDate
            )) {
            // An empty success stores nothing and leaves existing rows untouched.
            SuccessEmpty -> Unit
            is Success -> storeEntity(
                fetchEntity,
                locationId,
                entityType,
                fuelType,
                unit,
                resolution,
                fromDate.toLocalDate().atTime(LocalTime.MIN)
            )
            is Error -> Timber.tag("fuelFetch").d(fetchEntity.message)
        }
        // The next chunk starts maxDaysAllowed after this chunk's start, which is the day after
        // endDate, so no day is requested twice. Each extra chunk adds one level of recursion.
        if (endDate.isBefore(toDate)) {
            // Fetch the remaining range in the next chunk
            fetchFuel(
                locationId,
                fuelType,
                entityType,
                unit,
                resolution,
                fromDate.plusDays(maxDaysAllowed),
                toDate
            )
        }
    }

    /**
     * When both values are equal b is returned, which is the same instant.
     */
    private fun min(a: LocalDateTime, b: LocalDateTime): LocalDateTime = if (a < b) {
        a
    } else {
        b
    }

    /**
     * Sub-hourly and hourly resolutions allow 7 days per request, while DAY and MONTH allow 1830.
     * Any other resolution throws IllegalArgumentException out of fetchFuel after the timestamp
     * has already been recorded.
     */
    private fun maxDays(resolution: Resolution): Long = when (resolution) {
        Resolution.HOUR -> 7
        Resolution.HALF_HOUR -> 7
        Resolution.FOURTH_HOUR -> 7
        Resolution.TENTH_HOUR -> 7
        Resolution.DAY -> 1830
        Resolution.MONTH -> 1830
        else -> throw IllegalArgumentException("Resolution $resolution not supported yet.")
    }

    /**
     * Both bounds are truncated to midnight, so any time of day passed in is dropped. The when has
     * no else branch, so every EntityType must map to an endpoint here.
     */
    private suspend fun fetchEntity(
        entityType: EntityType,
        locationId: Int,
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime
    ): ApiResult<LocationDataRemote> {
        val startDate = fromDate.toLocalDate().atTime(LocalTime.MIN)
        val endDate = toDate.toLocalDate().atTime(LocalTime.MIN)

        return when (entityType) {
            EntityType.IMPORT ->
                dataSource.getLocationImport(
                    locationId,
                    fuelType.toRemote(),
                    unit,
                    resolution,
                    startDate,
                    endDate
                )
            EntityType.EXPORT ->
                dataSource.getLocationExport(
                    locationId,
                    fuelType.toRemote(),
                    unit,
                    resolution,
                    startDate,
                    endDate
                )
            EntityType.CONSUMPTION ->
                dataSource.getLocationConsumption(
                    locationId,
                    fuelType.toRemote(),
                    unit,
                    resolution,
                    startDate,
                    endDate
                )
            EntityType.PRODUCTION ->
                dataSource.getLocationProduction(
                    locationId,
                    fuelType.toRemote(),
                    unit,
                    resolution,
                    startDate,
                    endDate
                )
        }
    }

    /**
     * The nested toEntity gives the value at position i the timestamp
     * fromDate.plusIndex(resolution, i). The response list must therefore be in time order with no
     * gaps. Null values are passed to the entity constructor unchanged.
     */
    private fun storeEntity(
        response: Success<LocationDataRemote>,
        locationId: Int,
        entityType: EntityType,
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime
    ) {
        // Maps each value to an entity, stepping the date by the resolution per index
        fun <Entity> Success<LocationDataRemote>.toEntity(
            fromDate: LocalDateTime,
            resolution: Resolution,
            locationId: Int,
            entityType: EntityType,
            unit: ConsumptionUnit,
            create: (Double?, LocalDateTime, Int, EntityType, ConsumptionUnit, Resolution) -> Entity
        ): List<Entity> = data.data.mapIndexed { index, value ->
            create(
                value,
                fromDate.plusIndex(resolution, index),
                locationId,
                entityType,
                unit,
                resolution
            )
        }

        // Each fuel goes to its own DAO through that entity's constructor reference. OTHER drops
        // the fetched data without storing it.
        when (fuelType) {
            FuelType.ELECTRICITY ->
                electricityDAO.insertAll(
                    response.toEntity(
                        fromDate,
                        resolution,
                        locationId,
                        entityType,
                        unit,
                        ::Electricity
                    )
                )
            FuelType.GAS ->
                gasDAO.insertAll(
                    response.toEntity(
                        fromDate,
                        resolution,
                        locationId,
                        entityType,
                        unit,
                        ::Gas
                    )
                )
            FuelType.DISTRICT_HEATING ->
                districtHeatingDAO.insertAll(
                    response.toEntity(
                        fromDate,
                        resolution,
                        locationId,
                        entityType,
                        unit,
                        ::DistrictHeating
                    )
                )
            FuelType.OTHER -> Unit
        }
    }

    /**
     * Only the timestamps are reset, so every key reads as never fetched. Rows already stored in
     * the DAOs remain.
     */
    override fun clearData() {
        this.lastFetched.clear()
    }
}
