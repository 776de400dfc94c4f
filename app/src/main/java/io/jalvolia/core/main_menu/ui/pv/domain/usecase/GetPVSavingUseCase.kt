package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import androidx.lifecycle.LiveData
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingsDataType
import io.jalvolia.eliqmodels.consumption.PVSavingsData

/** The stored PV savings of one period, as FetchPVSavingUseCase fetched them. */
interface GetPVSavingUseCase {
    operator fun invoke(type: PVSavingsDataType): LiveData<PVSavingsData?>
}
