package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** Whether screens show the icon for switching between several locations. */
class GetLocationIconFlagUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(): Boolean = appStructureRepository.showMultipleLocationIcon
}
