package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import kotlinx.coroutines.flow.Flow

/** What the meter-read card shows, as the fetched meters change. */
interface GetMeterReadCardUseCase {
    operator fun invoke(): Flow<MeterReadCardData>
}
