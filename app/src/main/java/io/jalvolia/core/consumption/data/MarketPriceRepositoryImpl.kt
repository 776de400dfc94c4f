/*
 * Keeps market price summaries in a local cache and serves them from it. fetchMarketPrice pulls a
 * summary from LocationsDataSource and writes it through MarketPriceDao only when the call
 * succeeds. getMarketPrice and getMarketPriceList read only the DAO, so they reflect whatever the
 * last successful fetch stored. Callers must fetch before reading to see fresh data.
 */
package io.jalvolia.core.consumption.data

import io.jalvolia.core.consumption.domain.repository.MarketPriceRepository
import io.jalvolia.core.consumption.domain.usecase.toCache
import io.jalvolia.core.consumption.domain.usecase.toDomain
import io.jalvolia.core.consumption.model.MarketPriceSummary
import io.jalvolia.core.database.marketprice.MarketPriceDao
import io.jalvolia.eliqmodels.consumption.MarketPriceSummaryRemote
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.network.service.ApiResult

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

import timber.log.Timber

class MarketPriceRepositoryImpl @Inject constructor(
    private val dataSource: LocationsDataSource,
    private val marketPriceDao: MarketPriceDao
) : MarketPriceRepository {

    override suspend fun fetchMarketPrice(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDate,
        toDate: LocalDate
    ) {
        // Passes both dates at midnight, so toDate marks the start of its day rather than its end,
        // the same as the interface's LocalDate overload.
        val result = dataSource.getMarketPriceSummary(
            locationId,
            resolution,
            fromDate.atStartOfDay(),
            toDate.atStartOfDay()
        )
        // Only a Success writes to the cache. An Error is just logged, and SuccessEmpty leaves any
        // previously stored summary in place.
        when (result) {
            is ApiResult.Success -> storeResult(result.data, locationId)
            is ApiResult.Error -> Timber.tag("marketPriceFetch").d(result.message)
            ApiResult.SuccessEmpty -> {}
        }
    }
    override fun getMarketPrice(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDate,
        toDate: LocalDate
    ): Flow<MarketPriceSummary> {
        // mapNotNull drops emissions where no cached row exists, so the flow stays silent until
        // something is stored. distinctUntilChanged suppresses repeated equal summaries when the
        // DAO re-emits.
        return marketPriceDao.getMarketPriceSummary(locationId, resolution, fromDate, toDate)
            .mapNotNull { it?.toDomain() }
            .distinctUntilChanged()
    }

    override fun getMarketPriceList(
        locationId: Int,
        resolution: Resolution,
        fromDate: LocalDate,
        toDate: LocalDate
    ): MarketPriceSummary? {
        // Returns the first row that maps to a non-null summary, or null when the DAO returns no
        // rows.
        return marketPriceDao.getMarketPriceSummaryList(locationId, resolution, fromDate, toDate)
            .firstNotNullOfOrNull {
                it.toDomain()
            }
    }

    private fun storeResult(data: MarketPriceSummaryRemote, locationId: Int) {
        // The remote model carries no location key of its own here, so locationId is attached when
        // building the cache entity.
        val content = data.toCache(locationId)
        marketPriceDao.insert(content)
    }
}
