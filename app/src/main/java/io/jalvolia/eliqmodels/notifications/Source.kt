/*
 * Holds one notification source record parsed from JSON. Snake_case property names match JSON keys
 * directly, while periodStart is mapped from period_start by its annotation. Only the properties
 * typed nullable are meant to hold null.
 */
package io.jalvolia.eliqmodels.notifications

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.fuel.FuelType
import java.time.LocalDateTime

data class Source(
    val cost: Int,
    val date: String,
    val energy: Double,
    val fuel: FuelType?,
    val id: String,
    val location_id: Int,
    val type: String,
    val amount: Double,
    val created_date: String,
    val due_date: String?,
    val invoice_number: String,
    val status: SourceStatus?,
    val meters: List<String>?,
    val action: String?,
    val action_button_label: String?,
    val action_payload: ActionPayload?,
    @SerializedName("period_start") val periodStart: LocalDateTime?,
)
