/*
 * Returns the PV tab's cards from the repository's pVCards property, unfiltered.
 */
package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.PVCard
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** The cards of the PV tab. */
class GetPVCardUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    /**
     * This reads a property rather than calling a getter.
     */
    operator fun invoke(): List<PVCard> = appStructureRepository.pVCards
}
