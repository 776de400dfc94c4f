package io.jalvolia.core.main_menu.ui.bills.usecase

import io.jalvolia.eliqmodels.billing.BillingAccount
import kotlinx.coroutines.flow.Flow

interface LocationBillingAccountsUseCase {
    suspend operator fun invoke()

    fun getLocationBillingAccount(): Flow<BillingAccount?>
}
