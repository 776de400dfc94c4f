/*
 * Merges three savings LiveData streams from GetPVSavingUseCase (month, year, lifetime) into one
 * PVSavingCardData LiveData. Each source fills only its own field by copying the previous value.
 */
package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingCardData
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingsDataType
import javax.inject.Inject

class GetPVSavingCardDataUseCaseImpl @Inject constructor(
    private val getPVSavingUseCase: GetPVSavingUseCase,
) : GetPVSavingCardDataUseCase {
    override fun invoke(): LiveData<PVSavingCardData> {
        val liveData = MediatorLiveData<PVSavingCardData>()
        // This seed is needed because every source copies liveData.value, and without it each
        // ?.copy would yield null.
        liveData.value = PVSavingCardData(
            loading = true
        )

        // The first emission from any source clears loading, so month data can show while year and
        // lifetime are still null.
        liveData.addSource(getPVSavingUseCase.invoke(PVSavingsDataType.CURRENT_MONTH)) { currentMonth ->
            liveData.value = liveData.value?.copy(
                month = currentMonth,
                loading = false
            )
        }

        liveData.addSource(getPVSavingUseCase.invoke(PVSavingsDataType.CURRENT_YEAR)) { currentYear ->
            liveData.value = liveData.value?.copy(
                year = currentYear,
                loading = false
            )
        }

        liveData.addSource(getPVSavingUseCase.invoke(PVSavingsDataType.LIFETIME)) { lifetime ->
            liveData.value = liveData.value?.copy(
                lifetime = lifetime,
                loading = false
            )
        }

        return liveData
    }
}
