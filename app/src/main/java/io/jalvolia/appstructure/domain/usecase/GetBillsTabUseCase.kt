package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.appstructure.domain.repository.AppStructureRepository

/**
 * The parts of the bills tab. Provided by ApplicationModule.bindGetBillsTabUseCase.
 */
class GetBillsTabUseCase(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(): BillsTabFeatures = appStructureRepository.getBillsTabFeatures()
}
