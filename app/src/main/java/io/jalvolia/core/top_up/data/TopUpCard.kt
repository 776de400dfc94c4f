/*
 * Room entity for a top-up card, keyed by the meter PAN, holding its fuel, a location value and an
 * optional error message.
 */
package io.jalvolia.core.top_up.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.network.service.EliqApi
import io.jalvolia.utils.MeterPan

@Entity
data class TopUpCard(
    @PrimaryKey val number: MeterPan,
    val fuel: FuelType,
    val location: Int,
    val errorMessage: String?
) {

    /**
     * Builds a card from an API meter, taking the PAN from the meter's custom data.
     */
    constructor(meter: EliqApi.Meter, location: Int, errorMessage: String?) : this(
        meter.custom.pan,
        meter.fuel,
        location,
        errorMessage
    )
}
