/*
 * Holds a yearly energy estimate, defaulting to user-sourced electricity consumption.
 */
package io.jalvolia.eliqmodels.estimate

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Estimate(
    @SerializedName("energy_wh") var energyWh: Int? = null,
    val fuel: String = "elec",
    val source: String = "user",
    val type: String = "consumption",
    val year: Int,
) : Serializable {
    /**
     * Integer division truncates, so 1999 Wh gives 1 kWh; a null energy stays null.
     */
    fun getEnergyKWh() = energyWh?.div(1000)
}
