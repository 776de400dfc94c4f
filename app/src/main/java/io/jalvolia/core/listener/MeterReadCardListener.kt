package io.jalvolia.core.listener

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI

/**
 * Taps on the meter-read card: a meter to submit a read for, or the read history.
 */
interface MeterReadCardListener {
    fun onMeterReadItemClicked(item: SMRDeviceUI)
    fun onMeterReadHistoryClicked()
}
