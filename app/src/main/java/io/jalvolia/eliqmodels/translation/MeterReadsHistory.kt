package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the meter read history: read statuses and read sources (group meter_reads_history). A
 * key missing from the JSON leaves its text "".
 */
data class MeterReadsHistory(
    @SerializedName("status_accepted")
    val statusAccepted: String = "",
    @SerializedName("status_pending")
    val statusPending: String = "",
    @SerializedName("status_removed")
    val statusRemoved: String = "",
    @SerializedName("status_unknown")
    val statusUnknown: String = "",
    @SerializedName("status_error")
    val statusError: String = "",
    val source_system: String = "",
    val source_mmr: String = "",
    val source_user: String = "",
    val source_amr: String = "",
    val source_smr: String = "",
    val source_edmi: String = "",
    val source_secure: String = "",
    val source_industry: String = "",
    val source_unknown: String = "",
)
