/*
 * Narrows a period's insights tab config to its features list, while GetInsightsCardsUseCase takes
 * the cards of that same config.
 */
package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The options of the insights tab of a period. */
class GetInsightsTabFeaturesUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    /**
     * Each call fetches the whole config and keeps only its features.
     */
    operator fun invoke(period: InsightsPeriod): List<InsightsFeature> =
        appStructureRepository.getInsightsTabConfig(period).features
}
