package io.jalvolia.eliqmodels.location

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.fuel.Fuels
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
) {
    class Meter {
        /**
         * The id of a meter. Inline, so Gson and Room see the plain string.
         */
        @JvmInline
        value class Id(val value: String)
    }
}
