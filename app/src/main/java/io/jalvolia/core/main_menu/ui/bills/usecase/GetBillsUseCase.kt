package io.jalvolia.core.main_menu.ui.bills.usecase

import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import kotlinx.coroutines.flow.Flow

/** The bills that [FetchBillsUseCase] fetches, as they arrive. */
interface GetBillsUseCase {
    operator fun invoke(): Flow<TransactionsData>
}
