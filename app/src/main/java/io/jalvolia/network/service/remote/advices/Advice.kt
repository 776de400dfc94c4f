/*
 * Gson model of one advice item that maps snake_case JSON keys to camelCase properties; the
 * monetary savings arrive as a nullable list of cost entries.
 */
package io.jalvolia.network.service.remote.advices

import com.google.gson.annotations.SerializedName

data class Advice(
    @SerializedName("content") val content: String,
    @SerializedName("estimated_yearly_savings_monetary") val estimatedYearlySavingsMonetary: List<MonetarySavings>?,
    @SerializedName("estimated_yearly_savings_energy") val estimatedYearlySavingsEnergy: Double,
    @SerializedName("id") val id: String,
    @SerializedName("relevance") val relevance: Double,
    @SerializedName("status") val status: String,
    @SerializedName("title") val title: String,
    @SerializedName("key") val key: String,
) {
    /**
     * Holds only a cost field, and has no SerializedName, so Gson matches the JSON key cost by its
     * field name.
     */
    data class MonetarySavings(
        val cost: Double
    )
}
