package io.jalvolia.core.main_menu.ui.bills.usecase

/** Fetches the bills of a billing account (and its balance, when the bills tab shows it). */
interface FetchBillsUseCase {
    suspend operator fun invoke(billingAccountId: String)
}
