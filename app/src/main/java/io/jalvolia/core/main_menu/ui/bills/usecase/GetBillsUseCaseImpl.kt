/*
 * Exposes the billing repository's transactions flow with null values dropped, so the result type
 * is non-null.
 */
package io.jalvolia.core.main_menu.ui.bills.usecase

import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetBillsUseCaseImpl @Inject constructor(
    private val billingRepository: BillingRepository,
) : GetBillsUseCase {

    /**
     * Until the repository emits a non-null value, collectors receive nothing at all.
     */
    override fun invoke(): Flow<TransactionsData> = billingRepository.getTransactionsData().filterNotNull()
}
