package io.jalvolia.core.main_menu.ui.settings.billing_detail

import io.jalvolia.eliqmodels.billing.PaymentMethod
import io.jalvolia.network.service.remote.error.ApiError

/** The payment methods of a billing account, or why they could not be fetched. */
sealed class PaymentMethodResult {
    data class Success(val data: List<PaymentMethod>) : PaymentMethodResult()
    data class Error(val error: ApiError) : PaymentMethodResult()
}
