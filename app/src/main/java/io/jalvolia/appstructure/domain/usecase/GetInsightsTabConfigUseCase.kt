/*
 * Returns a period's whole insights tab config, the object whose cards and features the two
 * narrower insights use cases read.
 */
package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.InsightsTabConfig
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** What the insights tab of a period offers. */
class GetInsightsTabConfigUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    /**
     * The period is passed on unchanged.
     */
    operator fun invoke(period: InsightsPeriod): InsightsTabConfig =
        appStructureRepository.getInsightsTabConfig(period)
}
