/*
 * Maps units to their service names, for Gson parsing and for lookup by name.
 */
package io.jalvolia.eliqmodels.consumption

import com.google.gson.annotations.SerializedName

enum class ConsumptionUnit(val remoteName: String) {
    @SerializedName("cost") COST("cost"),
    @SerializedName("energy") ENERGY("energy"),
    @SerializedName("co2") CO2("co2"),
    @SerializedName("m3") VOLUME("m3");

    companion object {
        /**
         * Falls back to COST when no name matches; for example, "kwh" gives COST.
         */
        fun fromRemote(name: String) = values().find { it.remoteName == name } ?: COST
    }
}
