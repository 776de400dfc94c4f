/*
 * The customer information entries of one billing account on success, or the ApiError of a failed
 * fetch.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.domain

import io.jalvolia.eliqmodels.customer_info.CustomerInfoModel
import io.jalvolia.network.service.remote.error.ApiError

sealed class CustomerInfoResult {
    data class Success(val result: List<CustomerInfoModel>) : CustomerInfoResult()
    data class Error(val error: ApiError) : CustomerInfoResult()
}
