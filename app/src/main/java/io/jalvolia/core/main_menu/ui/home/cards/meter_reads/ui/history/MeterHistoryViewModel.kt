/*
 * Holds the list of SMR meters for the history screen, along with the selected position. getMeters
 * must be collected first, because each emission replaces the cached meters list.
 * fetchMeterHistory, getMeterPosition and getCurrentMeter all read that list, and they throw
 * UninitializedPropertyAccessException if called before the first emission. fetchMeterHistory
 * returns nothing, and history is observed separately through getMeterHistory.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.valueOrNull
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterHistoryUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchMeterHistoryUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterHistoryUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MeterHistoryViewModel @Inject constructor(
    private val fetchMeterHistoryUseCase: FetchMeterHistoryUseCase,
    private val getMeterReadCardUseCase: GetMeterReadCardUseCase,
    private val getMeterHistoryUseCase: GetMeterHistoryUseCase,
    private val getCurrentBillingAccountId: GetCurrentBillingAccountIdUseCase,
) : ViewModel() {
    private lateinit var meters: List<SMRDeviceUI>
    /**
     * A value of -1 means no meter is selected, and getCurrentMeter then returns null.
     */
    private var currentMeterPosition: Int = -1

    fun getMeters(): Flow<List<SMRDeviceUI>> = getMeterReadCardUseCase.getSMRDevices().onEach { meters = it }

    fun fetchMeterHistory(position: Int) {
        // A position outside the list is ignored silently.
        val meter = meters.getOrNull(position) ?: return
        viewModelScope.launch {
            // If the billing account id is missing or failed, no fetch happens and no error is
            // reported.
            val billingAccountId = getCurrentBillingAccountId().valueOrNull() ?: return@launch
            fetchMeterHistoryUseCase(billingAccountId, meter.extRef)
        }
    }

    fun setCurrentMeterPosition(position: Int) {
        currentMeterPosition = position
    }

    /**
     * Matches on extRef and returns -1 when no meter has that id.
     */
    fun getMeterPosition(meterId: String) = meters.indexOfFirst { it.extRef == meterId }

    /**
     * getOrNull also covers a stale position after the list has shrunk.
     */
    fun getCurrentMeter() = meters.getOrNull(currentMeterPosition)

    fun getMeterHistory(): Flow<MeterHistoryUI> = getMeterHistoryUseCase()
}
