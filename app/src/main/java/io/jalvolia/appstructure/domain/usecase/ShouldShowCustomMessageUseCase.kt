package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.SupportedCustomMessage
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** Whether the custom message of a screen is switched on. */
class ShouldShowCustomMessageUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(message: SupportedCustomMessage): Boolean =
        appStructureRepository.isCustomMessageEnabled(message)
}
