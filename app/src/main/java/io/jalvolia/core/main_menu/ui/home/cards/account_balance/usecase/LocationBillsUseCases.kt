package io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase

import io.jalvolia.core.main_menu.ui.bills.data.AccountBalanceData
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import io.jalvolia.core.main_menu.ui.home.data.HomeBillingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Fetches what the account balance card shows of a billing account. */
interface FetchLocationBillsUseCase {
    suspend operator fun invoke(billingAccountId: String)
}

/** The balance and the bills the account balance card shows, as they are fetched. */
interface GetLocationBillsUseCase {
    fun getAccountBalance(): Flow<AccountBalanceData>
    fun getInvoicesStatement(): Flow<TransactionsData>
}

class GetLocationBillsUseCaseImpl @Inject constructor(
    private val homeBillingRepository: HomeBillingRepository,
) : GetLocationBillsUseCase {
    override fun getAccountBalance(): Flow<AccountBalanceData> = homeBillingRepository.getAccountBalanceData()
    override fun getInvoicesStatement(): Flow<TransactionsData> = homeBillingRepository.getInvoiceStatement()
}
