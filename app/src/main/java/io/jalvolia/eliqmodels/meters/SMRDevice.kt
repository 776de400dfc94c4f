package io.jalvolia.eliqmodels.meters

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.fuel.FuelType

/**
 * A meter of a billing account that takes submitted reads: its reference, its meter point number
 * and its fuel.
 */
data class SMRDevice(
    @SerializedName("ext_ref") val extRef: String,
    @SerializedName("meter_point_id") val meterPointId: String?,
    @SerializedName("fuel") val fuel: FuelType,
)
