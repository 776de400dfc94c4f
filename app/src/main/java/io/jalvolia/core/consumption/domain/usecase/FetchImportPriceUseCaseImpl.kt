/*
 * Turns a location, a resolution and a start date into a date window and a coarser request
 * resolution. It then asks the market price repository to fetch prices only when the period is
 * recent or nothing is cached for it.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.domain.repository.MarketPriceRepository
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location

import java.time.LocalDate

import javax.inject.Inject

class FetchImportPriceUseCaseImpl @Inject constructor(
   private val marketPriceRepository: MarketPriceRepository,
) : FetchImportPriceUseCase {
   override suspend operator fun invoke(location: Location, resolution: Resolution, from: LocalDate) {
      // The window end is the start plus one period, so a WEEK starting on day d ends on d+7. Any
      // other resolution throws before the repository is read.
      val dateTo = when (resolution) {
         Resolution.DAY -> from.plusDays(1)
         Resolution.WEEK -> from.plusDays(7)
         Resolution.MONTH -> from.plusMonths(1)
         Resolution.YEAR -> from.plusYears(1)
         else -> throw IllegalArgumentException("Resolution $resolution not supported")
      }
      // Weeks are requested at DAY resolution and years at MONTH resolution, so a WEEK call asks
      // the repository for daily values across its seven days.
      val apiResolution = when (resolution) {
         Resolution.DAY, Resolution.WEEK -> Resolution.DAY
         Resolution.MONTH, Resolution.YEAR -> Resolution.MONTH
         else -> throw IllegalArgumentException("Resolution $resolution not supported")
      }
      if (shouldFetch(location.id, resolution, from, dateTo)) marketPriceRepository.fetchMarketPrice(location.id, apiResolution, from, dateTo)
   }

   private fun shouldFetch(
      locationId: Int,
      resolution: Resolution,
      from: LocalDate,
      to: LocalDate,
   ): Boolean {
      val today = LocalDate.now()
      // A period counts as current when its start lies within one period of today. WEEK has no
      // branch here, so a week is fetched only when no cached list exists for it.
      val shouldFetchFromToday = when (resolution) {
         Resolution.DAY -> from.isAfter(today.minusDays(1))
         Resolution.MONTH -> from.isAfter(today.minusMonths(1))
         Resolution.YEAR -> from.isAfter(today.minusYears(1))
         else -> false

      }
      val doesMarketPriceExists = marketPriceRepository.getMarketPriceList(locationId, resolution, from, to) != null

      return (shouldFetchFromToday or !doesMarketPriceExists)
         // dates before 1990 are never fetched
         && from.year >= 1990
   }
}
