package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI
import kotlinx.coroutines.flow.Flow

/** What the meter-read card shows, as the fetched meters change. */
interface GetMeterReadCardUseCase {
    operator fun invoke(): Flow<MeterReadCardData>

    /** The fetched meters that take reads, as the read screens list them. */
    fun getSMRDevices(): Flow<List<SMRDeviceUI>>
}
