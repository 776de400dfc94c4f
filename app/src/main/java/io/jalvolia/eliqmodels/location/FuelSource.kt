package io.jalvolia.eliqmodels.location

import com.google.gson.annotations.SerializedName

/**
 * Where the data of a fuel comes from.
 */
enum class FuelSource {
    @SerializedName("smart") SMART,
    @SerializedName("pv_disagg") PV_DISAGG,
    @SerializedName("load_curve_estimation") LOAD_CURVE_ESTIMATION,
}
