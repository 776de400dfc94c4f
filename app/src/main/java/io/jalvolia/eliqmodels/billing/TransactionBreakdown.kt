package io.jalvolia.eliqmodels.billing

import com.google.gson.annotations.SerializedName

/**
 * One part of a transaction. key names the part (and is the breakdown key its PDF is fetched
 * with); only downloadable parts have a PDF.
 */
data class TransactionBreakdown(
    val key: String,
    val amount: Double,
    @SerializedName("is_downloadable") val isDownloadable: Boolean,
)
