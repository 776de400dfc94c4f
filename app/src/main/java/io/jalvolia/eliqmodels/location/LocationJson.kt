package io.jalvolia.eliqmodels.location

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.fuel.Fuels
import io.jalvolia.eliqmodels.meters.Direction
import java.time.ZoneId

/**
 * A location as the users' locations endpoint sends it; [Location.fromJson] turns it into the
 * stored Location.
 */
data class LocationJson(
    val address: Address,
    val id: Int,
    val name: String,
    val timezone: ZoneId,
    val fuels: Fuels?,
    @SerializedName("pv_systems") val pvSystems: List<PVSystem>?,
    val meters: List<Meter>? = null,
) {
    /**
     * A meter of the location, stored (as core.meter.Meter) when the locations are fetched.
     */
    data class Meter(
        val id: Id,
        val fuel: FuelType,
        @SerializedName("is_submeter") val isSubmeter: Boolean = false,
        @SerializedName("suggested_name") val suggestedName: String? = null,
        val direction: Direction = Direction.Consumption,
    ) {
        /**
         * The id of a meter. Inline, so Gson and Room see the plain string.
         */
        @JvmInline
        value class Id(val value: String)
    }
}
