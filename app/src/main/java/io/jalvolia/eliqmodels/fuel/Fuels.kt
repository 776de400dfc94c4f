package io.jalvolia.eliqmodels.fuel

import com.google.gson.annotations.SerializedName

/**
 * The fuels of a location; a fuel the location does not have is null. Stored in Room as Gson
 * text.
 */
data class Fuels(
    val electricity: Fuel?,
    val gas: Fuel?,
    @SerializedName("district_heating") val districtHeating: Fuel?,
)
