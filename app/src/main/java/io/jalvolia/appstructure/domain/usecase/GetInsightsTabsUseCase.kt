/*
 * Supplies the insights periods that get tabs, in the repository's order, to callers injected by
 * Hilt.
 */
package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The insights tabs, in order. */
class GetInsightsTabsUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    /**
     * Each period returned here can be passed to the insights config use cases.
     */
    operator fun invoke(): List<InsightsPeriod> = appStructureRepository.getInsightsTabs()
}
