/*
 * The lines of a bill, each with its amount and label key.
 */
package io.jalvolia.network.service.remote.bill_breakdown

import com.google.gson.annotations.SerializedName

data class BillBreakdownResponse(
    @SerializedName("breakdown")
    val breakdown: List<BillBreakdown>,
)
