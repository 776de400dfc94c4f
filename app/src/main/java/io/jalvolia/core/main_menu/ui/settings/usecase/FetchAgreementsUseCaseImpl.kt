/*
 * Fetches a billing account's tariff agreements for the user ID held by the tariff repository, and
 * returns them as a Result.
 */
package io.jalvolia.core.main_menu.ui.settings.usecase

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffRepository
import io.jalvolia.eliqmodels.tariff.TariffModel
import io.jalvolia.network.service.toResult
import javax.inject.Inject

class FetchAgreementsUseCaseImpl @Inject constructor(
    private val tariffRepository: TariffRepository
) : FetchAgreementsUseCase {

    /**
     * When getUserId returns null, no fetch is made and the call fails with Failure(Unit);
     * otherwise toResult converts the fetch response.
     */
    override suspend fun invoke(billingAccountId: String): Result<List<TariffModel>, Unit> = tariffRepository.getUserId()?.let { userId ->
        tariffRepository.fetchAgreements(
            billingAccountId = billingAccountId,
            userId = userId
        ).toResult()
    } ?: Failure(Unit)
}
