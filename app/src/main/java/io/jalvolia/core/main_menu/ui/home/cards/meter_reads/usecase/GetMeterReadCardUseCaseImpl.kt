/*
 * Turns the repository's stream of meters that take reads into card states. getSMRDevices maps
 * each meter to its UI item, converting its fuel through FuelType.fromRemote for display. invoke
 * turns each list into NoData when it is empty and into Data otherwise, and emits Loading when
 * collection starts, before any list arrives.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI
import io.jalvolia.eliqmodels.fuel.FuelType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class GetMeterReadCardUseCaseImpl @Inject constructor(
    private val meterReadRepo: MeterReadRepository,
) : GetMeterReadCardUseCase {
    override fun invoke(): Flow<MeterReadCardData> = getSMRDevices()
        .map { devices -> if (devices.isEmpty()) MeterReadCardData.NoData else MeterReadCardData.Data(devices) }
        .onStart { emit(MeterReadCardData.Loading) }

    override fun getSMRDevices(): Flow<List<SMRDeviceUI>> = meterReadRepo.getSMRDevices().map { devices ->
        devices.map { SMRDeviceUI(it.ext_ref, it.meter_point_id, FuelType.fromRemote(it.fuel).toUi()) }
    }
}
