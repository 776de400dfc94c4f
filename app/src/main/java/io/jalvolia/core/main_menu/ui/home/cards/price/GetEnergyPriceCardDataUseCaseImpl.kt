/*
 * Builds the home price card's stream. When the card is not configured the stream is empty;
 * otherwise each distinct current location gets a Loading state followed by that day's prices from
 * the market price summary. toCardData turns the summary into the chart points, the price of the
 * current slot, the day's average and its level.
 */
package io.jalvolia.core.main_menu.ui.home.cards.price

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.core.Loadable
import io.jalvolia.core.consumption.data.LocationsDataSource
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.repository.currentLocationFlow
import io.jalvolia.core.consumption.model.PriceValue
import io.jalvolia.eliqmodels.consumption.PriceSummaryValueRemote
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.network.service.ApiResult
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * Today's market prices of the current location, from the day's price summary: the hourly prices,
 * the one of this hour, the day's average and its level.
 */
internal class GetEnergyPriceCardDataUseCaseImpl @Inject constructor(
    private val getHomeCardsUseCase: GetHomeCardsUseCase,
    private val dataSource: LocationsDataSource,
    private val locationRepository: LocationRepository,
) : GetEnergyPriceCardDataUseCase {

    override fun invoke(context: CoroutineContext): Flow<Loadable<DailyEnergyPrice>> {
        // The card list is checked once, when the flow is built; if the card is not configured,
        // the flow completes without emitting.
        if (HomeCard.DAILY_ENERGY_PRICE !in getHomeCardsUseCase()) return emptyFlow()
        return locationRepository.currentLocationFlow
            .distinctUntilChangedBy { it.id }
            .transformLatest { location ->
                emit(Loadable.Loading)
                // Prices are given in the location's local time.
                val now = LocalDateTime.now(location.timezone)
                val today = now.toLocalDate()
                val summary = dataSource.getMarketPriceSummary(location.id, Resolution.DAY, today, today.plusDays(1))
                // A failed call, an empty summary or no entry starting today all end as NoData.
                val day = (summary as? ApiResult.Success)?.data?.values?.filterNotNull()
                    ?.firstOrNull { it.period_start.toLocalDate() == today }
                emit(Loadable.Loaded(day?.toCardData(now) ?: DailyEnergyPrice.NoData))
            }
            .flowOn(context)
    }

    private fun PriceSummaryValueRemote.toCardData(now: LocalDateTime): DailyEnergyPrice {
        val prices = values.filterNotNull().sortedBy { it.period_start }.map { PriceValue(it.period_start, it.price_kwh) }
        if (prices.isEmpty()) return DailyEnergyPrice.NoData
        // The current slot is the last one starting at or before now. With hourly slots from 00:00
        // and now at 13:40, the index is 13. Before the first slot the index is -1, so
        // currentPrice is null.
        val index = prices.indexOfLast { !it.periodStart.isAfter(now) }
        return DailyEnergyPrice.Data(
            graphData = prices,
            currentPrice = prices.getOrNull(index)?.let {
                DailyEnergyPrice.Data.CurrentPrice(index, it.periodStart.toLocalTime(), it.priceKwh)
            },
            avgPrice = avg_price_kwh,
            avgPriceLimit = DailyEnergyPriceDataLimit.from(price_level),
        )
    }
}
