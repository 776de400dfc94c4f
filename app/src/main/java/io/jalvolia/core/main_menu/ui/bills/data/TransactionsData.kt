package io.jalvolia.core.main_menu.ui.bills.data

import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.network.service.remote.error.ApiError

/** The bills (invoices) of a billing account as they load. */
sealed class TransactionsData {
    data object Loading : TransactionsData()
    data class Success(val invoiceStatement: List<BillingInvoice>) : TransactionsData() {
        val data get() = invoiceStatement
    }
    data class Error(val error: ApiError) : TransactionsData()
}
