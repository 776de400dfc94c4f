package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterErrorSeverity
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadErrorUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI
import io.jalvolia.eliqmodels.meters.SMRDevice
import io.jalvolia.eliqmodels.meters.ValidationError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

interface GetMeterReadCardUseCase {
    operator fun invoke(): Flow<MeterReadCardData>
    fun getSMRDevices(): Flow<List<SMRDeviceUI>>
}

interface FetchSMRDevicesUseCase {
    suspend operator fun invoke(billingAccountId: String)
}

/** The card follows the billing account's meters that take reads. */
class GetMeterReadCardUseCaseImpl @Inject constructor(
    private val meterReadRepo: MeterReadRepository,
) : GetMeterReadCardUseCase {
    override fun invoke(): Flow<MeterReadCardData> = getSMRDevices()
        .map { devices ->
            if (devices.isEmpty()) MeterReadCardData.NoData
            else MeterReadCardData.Data(devices, hasHistoryLink = false)
        }
        .onStart { emit(MeterReadCardData.Loading) }

    override fun getSMRDevices(): Flow<List<SMRDeviceUI>> =
        meterReadRepo.getSMRDevices().map { devices -> devices.map { it.toUI() } }
}

/** Fetches the meters only when the home screen has a meter-read card. */
class FetchSMRDevicesUseCaseImpl @Inject constructor(
    private val meterReadRepository: MeterReadRepository,
    private val getHomeCardsUseCase: GetHomeCardsUseCase,
) : FetchSMRDevicesUseCase {
    override suspend fun invoke(billingAccountId: String) {
        if (HomeCard.METER_READ_CARD in getHomeCardsUseCase()) {
            meterReadRepository.fetchSMRDevices(billingAccountId)
        }
    }
}

fun SMRDevice.toUI() = SMRDeviceUI(
    extRef = extRef,
    meterPointId = meterPointId,
    fuelType = when (fuel) {
        io.jalvolia.eliqmodels.fuel.FuelType.ELECTRICITY -> FuelType.ELECTRICITY
        io.jalvolia.eliqmodels.fuel.FuelType.GAS -> FuelType.GAS
        io.jalvolia.eliqmodels.fuel.FuelType.DISTRICT_HEATING -> FuelType.DISTRICT_HEATING
    },
)

fun List<ValidationError>.toUI() = map {
    PostMeterReadErrorUI(it.code, it.type, it.input, MeterErrorSeverity.fromRemote(it.severity))
}
