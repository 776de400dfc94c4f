package io.jalvolia.eliqmodels.fuel

import com.google.gson.annotations.SerializedName

/**
 * What data one fuel of a location has; each kind of data is null when the location has none.
 */
data class Fuel(
    val consumption: FuelMetaData?,
    val production: FuelMetaData?,
    @SerializedName("import") val imported: FuelMetaData?,
    @SerializedName("export") val exported: FuelMetaData?,
) {
    /**
     * The metadata present, in the order consumption, production, import, export.
     */
    val metadataList: List<FuelMetaData>
        get() = listOfNotNull(consumption, production, imported, exported)
}
