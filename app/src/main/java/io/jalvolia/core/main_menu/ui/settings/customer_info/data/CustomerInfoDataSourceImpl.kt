/*
 * Fetches customer info through the API service and wraps the outcome in an ApiResult, passing the
 * response to handleResponse and any thrown failure to handleError.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.data

import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoDataSource
import io.jalvolia.eliqmodels.customer_info.CustomerInfoModel
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

class CustomerInfoDataSourceImpl @Inject constructor(
    private val service: EliqApi
) : BaseDataSource(), CustomerInfoDataSource {

    override suspend fun getCustomerInfo(billingAccountId: String?): ApiResult<List<CustomerInfoModel>> {
        try {
            // A null billingAccountId is sent as an empty string.
            val response = service.getCustomerInfo(billingAccountId.orEmpty())
            return handleResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every other exception or error ends up here.
            return handleError(e)
        }
    }
}
