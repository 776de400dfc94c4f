package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The home-profile wizard follows a fresh login when the home-profile card is configured. */
class ShouldShowHomeWizardUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(): Boolean = HomeCard.HOME_PROFILE in appStructureRepository.getHomeCards()
}
