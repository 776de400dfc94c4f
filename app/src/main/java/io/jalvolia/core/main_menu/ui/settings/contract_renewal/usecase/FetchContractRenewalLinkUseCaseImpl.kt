/*
 * Turns the tariff repository's contract renewal response into a bare link, yielding the response
 * URL on success and null for an empty success or an error.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.usecase

import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffRepository
import io.jalvolia.eliqmodels.contract_renewal.ContractRenewalResponse
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject

class FetchContractRenewalLinkUseCaseImpl @Inject constructor(
    private val tariffRepository: TariffRepository,
) : FetchContractRenewalLinkUseCase {

    override suspend fun invoke(): String? {
        val result: ApiResult<ContractRenewalResponse> = tariffRepository.fetchContractRenewalLink()

        // The when covers all three result kinds, so callers only check for null and cannot tell
        // an empty response from an error.
        return when(result) {
            is ApiResult.Success -> result.data.url
            is ApiResult.SuccessEmpty -> null
            is ApiResult.Error -> null
        }
    }
}
