package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import io.jalvolia.core.main_menu.ui.pv.data.model.PVUsageCardData
import kotlinx.coroutines.flow.Flow

/** The PV tab's usage card: the current location's electricity production of today and the days before. */
interface GetPVUsageCardDataUseCase {
    suspend operator fun invoke(): Flow<PVUsageCardData>
}
