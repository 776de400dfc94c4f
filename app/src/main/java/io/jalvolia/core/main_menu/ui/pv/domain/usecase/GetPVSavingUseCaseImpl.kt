/*
 * Passes the requested period straight to PVSavingRepository.getSavingsData and returns that
 * repository's LiveData for the period unchanged.
 */
package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingsDataType
import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingRepository
import javax.inject.Inject

class GetPVSavingUseCaseImpl @Inject constructor(
    private val pvSavingRepository: PVSavingRepository,
) : GetPVSavingUseCase {
    override fun invoke(type: PVSavingsDataType) = pvSavingRepository.getSavingsData(type)
}
