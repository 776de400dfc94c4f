package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

/** Whether the breakdown card shows its info icon. */
class ShouldShowBreakdownInfoUseCase @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) {
    operator fun invoke(): Boolean = appStructureRepository.showBreakdownInfo
}
