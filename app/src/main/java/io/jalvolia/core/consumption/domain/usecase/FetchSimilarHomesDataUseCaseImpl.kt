/*
 * Refreshes similar-homes consumption for a location with one repository call per supported fuel
 * type. It does so only when the SIMILAR_HOMES card is configured for the month or the year
 * insights period.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsCard
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsCardsUseCase
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.utilities.extensions.supportedFuelTypes
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.location.Location

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class FetchSimilarHomesDataUseCaseImpl @Inject constructor(
   private val locationRepo: LocationRepository,
   private val getInsightsCardsUseCase: GetInsightsCardsUseCase,


   ) : FetchSimilarHomesDataUseCase {

   override suspend operator fun invoke(location: Location) {

      if (!shouldFetch()) return

      location.supportedFuelTypes.forEach { fuelType ->
         withContext(Dispatchers.IO + NonCancellable) {
            locationRepo.fetchMatchingSimilarHomesConsumption(
               location.id, fuelType.toRemote(), ConsumptionUnit.ENERGY
            )
         }
      }
   }

   private fun shouldFetch(): Boolean {
      // The card lists of both periods are joined, so enabling the card for either period is
      // enough to trigger the fetch.
      return ((getInsightsCardsUseCase.invoke(InsightsPeriod.MONTH) +
         getInsightsCardsUseCase.invoke(InsightsPeriod.YEAR))
         .distinct()
         .contains(InsightsCard.SIMILAR_HOMES))
   }

}
