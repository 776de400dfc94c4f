package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class GetMeterReadCardUseCaseImpl @Inject constructor(
    private val meterReadRepo: MeterReadRepository,
) : GetMeterReadCardUseCase {
    override fun invoke(): Flow<MeterReadCardData> = meterReadRepo.getSMRDevices()
        .map { devices -> if (devices.isEmpty()) MeterReadCardData.NoData else MeterReadCardData.Data(devices) }
        .onStart { emit(MeterReadCardData.Loading) }
}

