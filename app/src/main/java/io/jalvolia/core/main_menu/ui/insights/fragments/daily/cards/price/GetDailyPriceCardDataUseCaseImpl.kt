/*
 * Supplies data for the daily price card: invoke combines the selected fuel type with the market
 * price summary for one day. Each new value from either flow is mapped by toCardData into a
 * DailyPriceDataWrapper. Only the summary's first value is used, and toPriceData turns its lowest
 * and highest entries into PriceData with a Date.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price

import io.jalvolia.core.consumption.domain.repository.MarketPriceRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.MarketPriceSummary
import io.jalvolia.core.consumption.model.PriceValue
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.ZoneId
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetDailyPriceCardDataUseCaseImpl @Inject constructor(
    private val marketPriceRepository: MarketPriceRepository,
    private val filterStates: InsightsFilterStates
) : GetDailyPriceCardDataUseCase {
    override fun invoke(locationId: Int, date: Date): Flow<DailyPriceDataWrapper> {
        // The day is resolved in the system zone, so the request runs from that local day D to D+1
        // at DAY resolution.
        val localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        return filterStates.fuelState().combine(
            marketPriceRepository.getMarketPrice(
                locationId,
                Resolution.DAY,
                localDate,
                localDate.plusDays(1)
            )
        ) { fuelType, summary ->
            toCardData(fuelType, summary)
        }
    }

    private fun toCardData(fuelType: FuelType, summary: MarketPriceSummary?): DailyPriceDataWrapper {
        // A null summary or an empty values list falls back to a wrapper with no prices, level
        // NONE and a false flag.
        return summary?.values?.firstOrNull()
            ?.let {
                DailyPriceDataWrapper(
                    it.avgPriceKwh,
                    toPriceData(it.lowestPriceKwh),
                    toPriceData(it.highestPriceKwh),
                    it.priceLevel,
                    fuelType == FuelType.ELECTRICITY
                )
            }
            ?: DailyPriceDataWrapper(
                null,
                null,
                null,
                DailyEnergyPriceDataLimit.NONE,
                false
            )
    }

    /**
     * periodStart is placed in the system default zone to build the Date that the view holder
     * formats as an hour range.
     */
    private fun toPriceData(it: PriceValue) = PriceData(
        it.priceKwh,
        Date.from(it.periodStart.atZone(ZoneId.systemDefault()).toInstant())
    )
}
