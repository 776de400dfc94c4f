/*
 * Models a location with its address, timezone and optional fuels and PV systems, built from
 * LocationJson through fromJson.
 */
package io.jalvolia.eliqmodels.location

import io.jalvolia.eliqmodels.fuel.Fuel
import io.jalvolia.eliqmodels.fuel.Fuels

import java.time.ZoneId

data class Location(
    var current: Boolean = false,
    var address: Address,
    val id: Int,
    val name: String,
    val timezone: ZoneId,
    val currency_code: String?,
    val fuels: Fuels?,
    val pv_systems: List<PVSystem>?
) {
    companion object {
        /**
         * Always yields a non-current location with no currency code, whatever the JSON holds.
         */
        fun fromJson(json: LocationJson) =
            Location(current = false, address = json.address, id = json.id,
                name = json.name, timezone = json.timezone,
                currency_code = null, fuels = json.fuels,
                pv_systems = json.pvSystems)
    }

    /**
     * Lists present fuels in electricity, gas, district-heating order, skipping nulls; empty when
     * fuels is null.
     */
    val fuelsList: List<Fuel>
        get() = listOfNotNull(this.fuels?.electricity, this.fuels?.gas, this.fuels?.districtHeating)
}
