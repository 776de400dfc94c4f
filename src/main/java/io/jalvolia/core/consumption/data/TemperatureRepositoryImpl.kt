/*
 * Fetches temperature readings for a location from the remote data source and caches them through
 * the DAO, which also serves them back as a Flow. fetchTemperature splits a long range into
 * windows of at most 25 days or 11 months. It requests each window, maps the returned values to
 * dated Temperature rows, and recurses until a window end reaches earliestEndDate. shouldFetch
 * reports whether the cache is empty, so callers decide when to call the network.
 */
package io.jalvolia.core.consumption.data

import io.jalvolia.core.consumption.domain.repository.TemperatureRepository
import io.jalvolia.core.database.fuel.Temperature
import io.jalvolia.core.database.fuel.TemperatureDao
import io.jalvolia.core.utilities.extensions.isNotNull
import io.jalvolia.core.utilities.extensions.plusIndex
import io.jalvolia.eliqmodels.consumption.LocationDataRemote
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.network.service.ApiResult

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

internal class TemperatureRepositoryImpl @Inject constructor(
    private val dataSource: LocationsDataSource,
    private val temperatureDao: TemperatureDao,
) : TemperatureRepository {

    override val fullDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    override suspend fun getTemperature(locationId: Int, resolution: Resolution): Flow<List<Temperature>> =
        temperatureDao.getTemperatureDistinct(locationId, resolution)

    override suspend fun fetchTemperature(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
        earliestEndDate: LocalDateTime?,
    ) {
        // A window is only shortened when earliestEndDate is given and the span exceeds the limit;
        // for example, DAY with 59 days to go is cut to fromDate plus 25 days. Resolutions other
        // than DAY and MONTH throw here.
        val newToDate = if (isNotNull(earliestEndDate) && isDateDifferenceCorrect(resolution, fromDate, toDate)) {
            calculateNewToDate(resolution, fromDate)
        } else {
            toDate
        }

        val apiResult = fetchTemperatureEntity(locationId, resolution, fromDate, newToDate)
        // Errors are only logged, so a failed window stores nothing and the recursion below still
        // moves on to the next window.
        when (apiResult) {
            is ApiResult.Success -> storeEntity(apiResult, locationId, resolution, fromDate)
            is ApiResult.Error -> Timber.tag("fuelFetch").d(apiResult.message)
            ApiResult.SuccessEmpty -> {
                // Do nothing
            }
        }

        // Fetch until whole range is fetched
        if (earliestEndDate != null && newToDate.isBefore(earliestEndDate)) {
            // Later windows span exactly 25 days or 11 months, so isDateDifferenceCorrect is false
            // in the recursive call and its toDate is used unchanged. For a 59-day DAY range, the
            // windows end on days 26, 51 and 76, so the last one runs past earliestEndDate.
            val followingCallToDate = calculateNewToDate(resolution, newToDate)
            fetchTemperature(locationId, resolution, newToDate, followingCallToDate, earliestEndDate)
        }
    }

    private fun isDateDifferenceCorrect(
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
    ): Boolean = when (resolution) {
        Resolution.MONTH -> ChronoUnit.MONTHS.between(fromDate, toDate) > 11L
        Resolution.DAY -> ChronoUnit.DAYS.between(fromDate, toDate) > 25L
        else -> throw IllegalArgumentException("Resolution $resolution not supported yet.")
    }

    /**
     * Both bounds are cut to midnight for the request, while storeEntity dates the rows from the
     * untruncated fromDate.
     */
    private suspend fun fetchTemperatureEntity(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
    ): ApiResult<LocationDataRemote> = dataSource.getTemperature(
        id = locationId,
        resolution = resolution,
        from = fromDate.toLocalDate().atTime(LocalTime.MIN),
        to = toDate.toLocalDate().atTime(LocalTime.MIN),
    )

    private fun calculateNewToDate(
        resolution: Resolution,
        fromDate: LocalDateTime,
    ): LocalDateTime = when (resolution) {
        Resolution.MONTH -> fromDate.plusMonths(11L).withSecond(0)
        Resolution.DAY -> fromDate.plusDays(25L)
        else -> throw IllegalArgumentException("Resolution $resolution not supported yet.")
    }

    private fun storeEntity(
        response: ApiResult.Success<LocationDataRemote>,
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDateTime,
    ) = temperatureDao.insertAll(
        response.data.toTemperature(locationId, resolution, fromDate),
    )

    /**
     * Each value's date comes from fromDate, the resolution and its position in data via
     * plusIndex, so the order of the response list decides the dates.
     */
    private fun LocationDataRemote.toTemperature(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDateTime,
    ): List<Temperature> = data.mapIndexed { index, temperature ->
        Temperature(
            temperature = temperature,
            date = fromDate.plusIndex(resolution, index),
            locationId = locationId,
            resolution = resolution,
        )
    }

    /**
     * Returns true only when no rows are cached for this location and resolution, so any cached
     * data blocks further fetches unless the caller forces one.
     */
    override fun shouldFetch(locationId: Int, resolution: Resolution): Boolean {
        val list = temperatureDao.getTemperatureList(locationId, resolution)
        return list.isEmpty()
    }
}
