/*
 * Enumerates fuel kinds with their wire names; Gson reads the annotations, while fromRemote maps
 * plain strings.
 */
package io.jalvolia.eliqmodels.fuel

import com.google.gson.annotations.SerializedName

enum class FuelType(
    val remoteName: String,
) {
    @SerializedName("elec") ELECTRICITY(
        remoteName = "elec",
    ),
    @SerializedName("gas") GAS(
        remoteName = "gas",
    ),
    @SerializedName("district_heating") DISTRICT_HEATING(
        remoteName = "district_heating",
    );

    companion object {
        /**
         * A null or unknown name throws IllegalArgumentException; for example "water" fails while
         * "gas" returns GAS.
         */
        fun fromRemote(name: String?): FuelType = when (name ?: "") {
            GAS.remoteName -> GAS
            ELECTRICITY.remoteName -> ELECTRICITY
            DISTRICT_HEATING.remoteName -> DISTRICT_HEATING
            else -> throw IllegalArgumentException("$name is not a valid FuelType")
        }
    }
}
