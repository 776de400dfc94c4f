package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.eliqmodels.dep.InfoCard
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The info link cards of the INFO_CARD home card; without any the card is not shown. */
class GetInfoLinkCardsUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(): List<InfoCard> = appStructureRepository.getInfoLinkCards()
}
