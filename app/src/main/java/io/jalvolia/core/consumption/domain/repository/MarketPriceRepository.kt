/*
 * Declares market-price access per location, resolution and date range: a suspending fetch that
 * returns nothing, a Flow of the summary, and a non-suspending read that may yield null.
 */
package io.jalvolia.core.consumption.domain.repository

import java.time.LocalDate
import io.jalvolia.core.consumption.model.MarketPriceSummary
import io.jalvolia.eliqmodels.insights.Resolution
import kotlinx.coroutines.flow.Flow

interface MarketPriceRepository {
    suspend fun fetchMarketPrice(locationId: Int, resolution: Resolution, fromDate: LocalDate, toDate: LocalDate )

    fun getMarketPrice(locationId: Int, resolution: Resolution, fromDate: LocalDate, toDate: LocalDate ): Flow<MarketPriceSummary>

    fun getMarketPriceList(locationId: Int, resolution: Resolution, fromDate: LocalDate, toDate: LocalDate ): MarketPriceSummary?
}
