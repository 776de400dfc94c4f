package io.jalvolia.eliqmodels.meters

import com.google.gson.annotations.SerializedName

/**
 * Which way the energy of a meter series flows. Room stores the constant's name.
 */
enum class Direction {
    @SerializedName("import") Import,
    @SerializedName("export") Export,
    @SerializedName("consumption") Consumption,
    @SerializedName("production") Production,
}
