package io.jalvolia.core.main_menu.ui.bills.usecase

import io.jalvolia.eliqmodels.billing.BillingAccount
import kotlinx.coroutines.flow.Flow

/** The billing account of the current location. */
interface LocationBillingAccountsUseCase {
    /** Loads the billing accounts of the current location, each time it changes; suspends while it does. */
    suspend operator fun invoke()

    fun getLocationBillingAccount(): Flow<BillingAccount>
}
