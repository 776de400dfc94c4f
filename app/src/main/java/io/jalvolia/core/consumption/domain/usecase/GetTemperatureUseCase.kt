/*
 * Supplies temperatures for a chart period of the current location. For each location id it reads
 * the stored rows from TemperatureDao, then fetches the same range from EliqApi, and emits the
 * stored map followed by the fetched one. Each map is turned into a list indexed by days or months
 * from the period's start. A successful fetch is written to the dao before the list is returned,
 * so a later read of that range finds it. A failed fetch or a missing location id yields null
 * instead of an error.
 */
package io.jalvolia.core.consumption.domain.usecase

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.map
import dev.forkhandles.result4k.valueOrNull
import io.jalvolia.core.consumption.data.groupByDate
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.database.fuel.Temperature
import io.jalvolia.core.database.fuel.TemperatureDao
import io.jalvolia.core.utilities.extensions.plusIndex
import io.jalvolia.eliqmodels.DatePoint
import io.jalvolia.eliqmodels.consumption.LocationDataRemote
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.SerializationException

class GetTemperatureUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val dao: TemperatureDao,
    private val api: EliqApi
) {
    /**
     * transformLatest drops the previous location's work when the current location id changes.
     * flowOn moves that upstream work and the index mapping onto Dispatchers.Default.
     */
    operator fun invoke(datePoint: DatePoint): Flow<List<IndexedValue<Double>>?> {
        val resolution = datePoint.resolution
        val (dateFrom, dateTo) = datePoint.dateRange
        return locationRepository.getCurrentLocationIdFlow()
            .transformLatest { locationId -> emitAll(toDataFlow(locationId, resolution, dateFrom, dateTo)) }
            .map { data -> toIndexedList(data, resolution, dateFrom) }
            .flowOn(Dispatchers.Default)
    }

    // Emits the cached values first, then the freshly fetched ones.
    internal suspend fun toDataFlow(
        locationId: Int?,
        resolution: Resolution,
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): Flow<Map<LocalDateTime, Double?>?> {
        // With no current location the flow emits a single null, which toIndexedList passes on as
        // null.
        locationId ?: return flowOf(null)
        val start = dateFrom.atStartOfDay()
        val end = dateTo.atStartOfDay()
        val cachedData = readCached(locationId, resolution, start, end)
        // Both the cache read and the fetch finish here, before the returned flow emits either
        // value. The fetch also stores its result.
        val data = fetch(locationId, resolution, start, end)
        return flowOf(cachedData, data)
    }

    /**
     * Entries whose value is null are dropped. A list left empty becomes null, the same as when
     * there is no data at all.
     */
    internal fun toIndexedList(
        data: Map<LocalDateTime, Double?>?,
        resolution: Resolution,
        dateFrom: LocalDate
    ): List<IndexedValue<Double>>? = data?.entries?.mapNotNull { (date, value) ->
        value ?: return@mapNotNull null
        // The index counts whole days or months from dateFrom. With dateFrom on the 1st, an entry
        // on the 4th gets index 3 at DAY. Any other resolution throws.
        val index = when (resolution) {
            Resolution.DAY -> ChronoUnit.DAYS.between(dateFrom, date.toLocalDate()).toInt()
            Resolution.MONTH -> ChronoUnit.MONTHS.between(dateFrom, date.toLocalDate()).toInt()
            else -> error("Unsupported resolution $resolution")
        }
        IndexedValue(index, value)
    }?.takeIf { it.isNotEmpty() }

    private suspend fun readCached(
        locationId: Int,
        resolution: Resolution,
        from: LocalDateTime,
        to: LocalDateTime
    ): Map<LocalDateTime, Double?> = dao.getTemperature(locationId, resolution, from, to).toDomain()

    private suspend fun fetch(
        locationId: Int,
        resolution: Resolution,
        from: LocalDateTime,
        to: LocalDateTime
    ): Map<LocalDateTime, Double?>? {
        // Exceptions from the call become failures: a SerializationException maps to
        // ResponseFormat and an IOException maps to Network.
        val result: Result<LocationDataRemote, FailureReason> = run {
            val response = try {
                api.getTemperature(locationId, resolution, from, to)
            } catch (e: SerializationException) {
                return@run Failure(FailureReason.ResponseFormat)
            } catch (e: IOException) {
                return@run Failure(FailureReason.Network)
            }
            val code = response.code()
            // A successful response becomes a Success with its body cast to LocationDataRemote. A
            // 4xx code gives a Client failure carrying the parsed error body, and a 5xx code gives
            // Server. Any other unsuccessful code throws.
            when {
                response.isSuccessful -> Success(response.body() as LocationDataRemote)
                code in 400 until 500 -> Failure(FailureReason.Client(code, parseErrorBody(response)))
                code in 500 until 600 -> Failure(FailureReason.Server)
                else -> error("Unknown response code $code")
            }
        }
        // Only a success is cached, and it is stored before the grouped map is returned.
        if (result is Success) {
            cache(locationId, resolution, from, result.value)
        }
        // groupByDate keys the points by date using the response's own resolution and start. A
        // failure becomes null.
        return result
            .map { it.data.groupByDate(it.resolution, it.from) }
            .valueOrNull()
    }

    private suspend fun cache(
        locationId: Int,
        resolution: Resolution,
        from: LocalDateTime,
        data: LocationDataRemote
    ) {
        dao.insertAll(data.toEntity(locationId, resolution, from))
    }

    /**
     * Point i is stored at the date plusIndex gives for index i at resolution from fromDate, so a
     * point's position in the response fixes its date.
     */
    private fun LocationDataRemote.toEntity(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDateTime
    ): List<Temperature> =
        this.data.mapIndexed { index, dataPoint ->
            Temperature(
                dataPoint,
                fromDate.plusIndex(resolution, index),
                locationId,
                resolution
            )
        }

    /**
     * If two rows share a date, associate keeps the last one.
     */
    private fun List<Temperature>.toDomain() = associate { it.date to it.dataPoint }
}
