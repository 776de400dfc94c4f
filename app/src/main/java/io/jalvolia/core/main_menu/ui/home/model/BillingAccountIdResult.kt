package io.jalvolia.core.main_menu.ui.home.model

import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.network.service.remote.error.ApiError

/** The user's billing account(s), as looked up in the database or fetched. */
sealed class BillingAccountIdResult {
    /** The first billing account of the user. */
    data class Success(val accountId: String, val userId: Int) : BillingAccountIdResult()

    /** Every billing account of the user. */
    data class SuccessAll(val accounts: List<BillingAccount>) : BillingAccountIdResult()

    /** No user is stored, so there is nobody to look accounts up for. */
    data object NoUserId : BillingAccountIdResult()

    data class Error(val error: ApiError) : BillingAccountIdResult()
}
