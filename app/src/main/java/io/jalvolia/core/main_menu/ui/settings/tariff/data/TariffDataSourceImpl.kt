/*
 * Calls the service and wraps each reply in an ApiResult. Every method hands the service response
 * to handleResponse, and any other thrown error becomes a result through handleError, so callers
 * get an error result instead of an exception.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.data

import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffDataSource
import io.jalvolia.eliqmodels.contract_renewal.ContractRenewalResponse
import io.jalvolia.eliqmodels.tariff.TariffModel
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject
import okhttp3.ResponseBody

class TariffDataSourceImpl @Inject constructor(
    private val service: EliqApi,
) : TariffDataSource, BaseDataSource() {

    // Cancellation is rethrown so coroutine cancellation is not turned into an error result
    override suspend fun fetchAgreements(
        billing_account_id: String,
        user_id: Int
    ): ApiResult<List<TariffModel>> = try {
        handleResponse(service.getAgreements(billing_account_id, user_id))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        handleError(e)
    }

    /**
     * The PDF arrives as a raw ResponseBody, so reading and closing the stream is left to whoever
     * receives the success result.
     */
    override suspend fun getAgreementPDF(billing_account_id: String, agreement_id: String): ApiResult<ResponseBody> =
        try {
            handleResponse(service.getAgreementPDF(billing_account_id, agreement_id))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }

    /**
     * Takes no arguments, so the service request carries no account or user id from this layer.
     */
    override suspend fun fetchContractRenewalLink(): ApiResult<ContractRenewalResponse> = try {
        handleResponse(service.getContractUrl())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        handleError(e)
    }

}
