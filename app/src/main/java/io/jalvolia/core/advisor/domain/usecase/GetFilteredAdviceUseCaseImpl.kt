/*
 * Produces a stream with one advice result per location change, but only when the energy advisor
 * home card is enabled. Each emitted location's advices are fetched from the repository. A failed
 * fetch becomes IsError. Otherwise one advice whose status is "none" is picked using a day-based
 * seed, or Empty is emitted if none qualify.
 */
package io.jalvolia.core.advisor.domain.usecase

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.core.advisor.data.AdvicesRepository
import io.jalvolia.core.advisor.domain.model.AdvicesResult
import io.jalvolia.core.advisor.domain.model.AdvicesUIResult
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class GetFilteredAdviceUseCaseImpl @Inject constructor(
  private val advicesRepository: AdvicesRepository,
  private val locationUseCase: GetLocationUseCase,
  private val getHomeCardsUseCase: GetHomeCardsUseCase
) : GetFilteredAdviceUseCase {

  override operator fun invoke(): Flow<AdvicesUIResult> {
    val allHomeCards = getHomeCardsUseCase()

    // Without the card the returned flow completes at once with no emissions, so collectors
    // receive nothing.
    if (!allHomeCards.contains(HomeCard.ENERGY_ADVISOR)) {
      return flowOf()
    }

    // mapLatest cancels an unfinished fetch when a newer location arrives, so only the latest
    // location's result is mapped.
    return locationUseCase.getCurrentLocationFlow()
      .mapLatest { activeLocation -> advicesRepository.fetchAdvices(activeLocation.id) }
      .mapLatest {
        when (it) {
          is AdvicesResult.IsError -> {
            AdvicesUIResult.IsError
          }
          is AdvicesResult.Success -> {
            // For example, if two of five advices have status "none", two candidates remain.
            val advices = it.data.filter { i -> i.status == "none" }
            // Seeded by the current day so the same advice is shown for the whole day
            val randomSeed = LocalDate.now().toEpochDay()
            // The same seed with the same list yields the same pick, and randomOrNull returns null
            // on an empty list.
            val adviceToShow = advices.randomOrNull(Random(randomSeed))
            if (adviceToShow != null) {
              AdvicesUIResult.Success(adviceToShow)
            } else {
              AdvicesUIResult.Empty
            }
          }
        }
      }
  }
}
