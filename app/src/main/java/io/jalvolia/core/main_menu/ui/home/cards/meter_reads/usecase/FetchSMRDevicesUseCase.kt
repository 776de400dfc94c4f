package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository
import javax.inject.Inject

/** Fetches the meters of a billing account that take reads. */
interface FetchSMRDevicesUseCase {
    suspend operator fun invoke(billingAccountId: String)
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
