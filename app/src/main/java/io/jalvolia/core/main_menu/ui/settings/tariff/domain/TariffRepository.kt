/*
 * Exposes suspend calls that return ApiResult for the network data, and local reads for the
 * billing accounts and user id. Callers combine them: a user id and a billing account id are both
 * needed before agreements can be fetched.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.domain

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.contract_renewal.ContractRenewalResponse
import io.jalvolia.eliqmodels.tariff.TariffModel
import io.jalvolia.network.service.ApiResult
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/** The user's agreements, their PDFs and the contract-renewal link, and the billing accounts they belong to. */
interface TariffRepository {
    suspend fun fetchAgreements(billingAccountId: String, userId: Int): ApiResult<List<TariffModel>>

    suspend fun fetchContractRenewalLink(): ApiResult<ContractRenewalResponse>

    suspend fun getAgreementPDF(billingAccountId: String, agreementId: String): ApiResult<ResponseBody>

    /**
     * Observe this to follow changes to the accounts, and use getBillingAccounts for a single
     * read.
     */
    fun getBillingAccountsFlow(): Flow<Array<BillingAccount>>

    fun getBillingAccounts(): Array<BillingAccount>

    /**
     * Null when no user id is known, and fetchAgreements takes a non-null Int, so callers must
     * settle that case first.
     */
    fun getUserId(): Int?
}
