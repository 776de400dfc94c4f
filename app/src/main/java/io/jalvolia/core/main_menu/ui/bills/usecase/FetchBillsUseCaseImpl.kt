/*
 * Refreshes billing data for one billing account. It checks whether the bills tab header includes
 * the account balance card, fetches the balance only in that case, then fetches the bills.
 */
package io.jalvolia.core.main_menu.ui.bills.usecase

import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.appstructure.domain.usecase.GetBillsTabUseCase
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import javax.inject.Inject

class FetchBillsUseCaseImpl @Inject constructor(
    private val billingRepository: BillingRepository,
    private val getBillsTabUseCase: GetBillsTabUseCase,
) : FetchBillsUseCase {

    override suspend operator fun invoke(billingAccountId: String) {
        val hasAccountBalanceItem = getBillsTabUseCase()
            .headerFeatures
            .contains(CardFeature.ACCOUNT_BALANCE)

        // Without the balance card in the header, no balance request is made.
        if (hasAccountBalanceItem) {
            billingRepository.fetchAccountBalance(billingAccountId)
        }

        billingRepository.fetchBills(billingAccountId)
    }
}
