/*
 * Starts the data fetches for the home account-balance card, but only when that card is among the
 * configured home cards. It then fetches the balance, the latest invoice statement, or both for
 * the billing account, depending on which card features are enabled. It returns nothing itself, so
 * results have to be read through `HomeBillingRepository`.
 */
package io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase

import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetAccountBalanceCardUseCase
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.core.main_menu.ui.home.data.HomeBillingRepository
import javax.inject.Inject

class FetchLocationBillsUseCaseImpl @Inject constructor(
    private val homeBillingRepository: HomeBillingRepository,
    private val getHomeCardsUseCase: GetHomeCardsUseCase,
    private val getAccountBalanceCardUseCase: GetAccountBalanceCardUseCase
) : FetchLocationBillsUseCase {

    override suspend operator fun invoke(billingAccountId: String) {
        if (getHomeCardsUseCase().contains(HomeCard.ACCOUNT_BALANCE)) {
            // The card configuration is fetched once for each check. With both features set, the
            // balance fetch completes before the invoice fetch starts.
            if (getAccountBalanceCardUseCase().cardFeatures.contains(CardFeature.ACCOUNT_BALANCE)) {
                homeBillingRepository.fetchAccountBalance(billingAccountId)
            }
            if (getAccountBalanceCardUseCase().cardFeatures.contains(CardFeature.LATEST_BILL)) {
                homeBillingRepository.fetchInvoiceStatement(billingAccountId)
            }
        }
    }
}
