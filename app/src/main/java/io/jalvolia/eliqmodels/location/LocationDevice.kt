package io.jalvolia.eliqmodels.location

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A device of a location, as the devices endpoint sends it and Room stores it. The endpoint does
 * not send location_id: it is set to the requested location before the devices are stored.
 */
@Entity
data class LocationDevice(
    var location_id: Int,
    val created_date: String?,
    val ext_ref: String,
    val freq_log: Int,
    val freq_send: Int,
    val fuel: String,
    @PrimaryKey val id: String,
    val model: String?,
    val name: String?,
)
