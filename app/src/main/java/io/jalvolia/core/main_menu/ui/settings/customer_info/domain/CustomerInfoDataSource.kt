/*
 * The backend call returning the customer information entries for a billing account id, which may
 * be null.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.domain

import io.jalvolia.eliqmodels.customer_info.CustomerInfoModel
import io.jalvolia.network.service.ApiResult

interface CustomerInfoDataSource {
    suspend fun getCustomerInfo(billingAccountId: String?): ApiResult<List<CustomerInfoModel>>
}
