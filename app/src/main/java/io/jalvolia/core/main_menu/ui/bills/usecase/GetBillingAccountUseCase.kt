package io.jalvolia.core.main_menu.ui.bills.usecase

import io.jalvolia.eliqmodels.billing.BillingAccount
import kotlinx.coroutines.flow.Flow

/** The billing accounts stored for the current location. */
interface GetBillingAccountUseCase {
    operator fun invoke(): Array<BillingAccount>

    /** The stored billing accounts, as they change. */
    fun getBillingAccounts(): Flow<Array<BillingAccount>>
}
