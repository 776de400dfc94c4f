/*
 * Represents the loading states of a billing account's balance: loading, loaded, or failed with an
 * API error.
 */
package io.jalvolia.core.main_menu.ui.bills.data

import io.jalvolia.network.service.AccountBalanceModel
import io.jalvolia.network.service.remote.error.ApiError

/** The balance of a billing account as it loads. */
sealed class AccountBalanceData {
    data class Loading(val isLoading: Boolean) : AccountBalanceData()
    data class Success(val balanceData: AccountBalanceModel) : AccountBalanceData() {
        /**
         * Exposes the same model as balanceData under another name.
         */
        val accountBalance get() = balanceData
    }
    data class Error(val error: ApiError) : AccountBalanceData()
}
