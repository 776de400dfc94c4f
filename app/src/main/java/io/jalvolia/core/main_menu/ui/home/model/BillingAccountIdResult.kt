package io.jalvolia.core.main_menu.ui.home.model

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.network.service.remote.error.ApiError

/** The outcome of looking up the user's billing accounts (BillingRepository). */
sealed class BillingAccountIdResult {
    /** The first billing account of the user. */
    data class Success(val accountId: String, val userId: Int) : BillingAccountIdResult()

    /** All billing accounts of the user. */
    data class SuccessAll(val accounts: List<BillingAccount>) : BillingAccountIdResult()

    /** No user is stored, so there is nobody to look up. */
    data object NoUserId : BillingAccountIdResult()

    data class Error(val error: ApiError) : BillingAccountIdResult()
}
