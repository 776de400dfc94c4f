package io.jalvolia.eliqmodels.billing

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * One transaction of a billing account (an invoice, a top-up, ...). The id is also the paging
 * cursor of the transactions endpoint. data.key, when present, says more precisely than type what
 * the transaction is; status is e.g. "not_paid".
 */
data class BillingInvoice(
    val id: String,
    val type: String,
    val date: LocalDateTime,
    @SerializedName("created_date") val createdDate: String,
    @SerializedName("transaction_number") val transactionNumber: String,
    @SerializedName("is_downloadable") val isDownloadable: Boolean,
    val breakdown: List<TransactionBreakdown>?,
    val data: Data,
) {
    data class Data(
        val amount: Double,
        val key: String?,
        val status: String?,
        @SerializedName("due_date") val dueDate: String?,
        @SerializedName("account_number") val accountNumber: String?,
    )
}
