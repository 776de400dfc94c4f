package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import androidx.lifecycle.LiveData
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingCardData

/** The PV tab's savings card: this month's, this year's and the lifetime savings. */
interface GetPVSavingCardDataUseCase {
    operator fun invoke(): LiveData<PVSavingCardData>
}
