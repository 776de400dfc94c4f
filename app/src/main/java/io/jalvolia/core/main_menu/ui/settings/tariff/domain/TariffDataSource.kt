/*
 * Is the remote source for the tariff settings. It fetches a billing account's agreements for a
 * user, one agreement's PDF body and the contract-renewal link, each wrapped in ApiResult so
 * callers handle success and failure alike.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.domain

import io.jalvolia.eliqmodels.contract_renewal.ContractRenewalResponse
import io.jalvolia.eliqmodels.tariff.TariffModel
import io.jalvolia.network.service.ApiResult
import okhttp3.ResponseBody

interface TariffDataSource {
    suspend fun fetchAgreements(billing_account_id: String, user_id: Int): ApiResult<List<TariffModel>>

    suspend fun getAgreementPDF(billing_account_id: String, agreement_id: String): ApiResult<ResponseBody>

    suspend fun fetchContractRenewalLink(): ApiResult<ContractRenewalResponse>
}
