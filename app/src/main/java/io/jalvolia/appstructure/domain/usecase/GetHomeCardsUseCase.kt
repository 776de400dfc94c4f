/*
 * Passes the configured home cards from AppStructureRepository straight to callers, keeping the
 * repository's order.
 */
package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The home cards, in order. */
class GetHomeCardsUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    /**
     * ShouldShowHomeWizardUseCase checks this same list for HOME_PROFILE.
     */
    operator fun invoke(): List<HomeCard> = appStructureRepository.getHomeCards()
}
