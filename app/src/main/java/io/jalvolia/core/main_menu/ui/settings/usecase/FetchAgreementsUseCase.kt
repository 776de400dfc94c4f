package io.jalvolia.core.main_menu.ui.settings.usecase

import dev.forkhandles.result4k.Result
import io.jalvolia.eliqmodels.tariff.TariffModel

/** Fetches the user's agreements (tariffs) of a billing account. */
interface FetchAgreementsUseCase {
    suspend operator fun invoke(billingAccountId: String): Result<List<TariffModel>, Unit>
}
