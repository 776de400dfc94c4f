package io.jalvolia.network.service.remote.user

import com.google.gson.annotations.SerializedName

/**
 * What smart charging saved over a period: the money saved (missing when not known), the CO2 saved
 * and the period's start as a local date-time text.
 */
data class ChargeSaveSession(
    @SerializedName("cost")
    val cost: Double?,
    @SerializedName("co2")
    val co2: Double,
    @SerializedName("date")
    val date: String,
)
