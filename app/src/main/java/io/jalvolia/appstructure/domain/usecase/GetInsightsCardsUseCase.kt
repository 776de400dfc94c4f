package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsCard
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The cards of the insights tab of a period, in order. */
class GetInsightsCardsUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(period: InsightsPeriod): List<InsightsCard> =
        appStructureRepository.getInsightsTabConfig(period).cards
}
