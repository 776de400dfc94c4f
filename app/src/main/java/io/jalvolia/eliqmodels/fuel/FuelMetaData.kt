/*
 * Describes a fuel's data as read by Gson: the covered time range, resolution, units, prices,
 * source and sync status, each of which may be null.
 */
package io.jalvolia.eliqmodels.fuel

import com.google.gson.annotations.SerializedName

import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.FuelSource
import io.jalvolia.eliqmodels.location.Prices

import java.time.LocalDateTime

data class FuelMetaData(
    @SerializedName("data_from") val from: LocalDateTime?,
    @SerializedName("data_to") val to: LocalDateTime?,
    @SerializedName("resolution") val _resolution: Resolution?,
    @SerializedName("units") val units: List<ConsumptionUnit>?,
    @SerializedName("prices") val prices: Prices?,
    @SerializedName("source") val source: FuelSource?,
    @SerializedName("sync_status") val status: Status?
) {
    /**
     * Falls back to DAY when the serialized resolution is missing, so callers never get null here.
     */
    val resolution: Resolution
        get() = this._resolution ?: Resolution.DAY

    /**
     * Gson maps the wire values "ok" and "waiting_for_data" onto these constants.
     */
    enum class Status {
        @SerializedName("ok") Ok,
        @SerializedName("waiting_for_data") WaitingForData
    }
}
