package io.jalvolia.network.service.remote.bill_breakdown

import com.google.gson.annotations.SerializedName

/**
 * One line of a bill: its amount and the translation key of its label.
 */
data class BillBreakdown(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("key")
    val key: String,
)
