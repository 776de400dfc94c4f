package io.jalvolia.eliqmodels.location

/**
 * The address of a location, kept in Room as Gson text. lat and lon are null when the location
 * has no coordinates.
 */
data class Address(
    val street_address: String,
    val city: String,
    val postal_code: String,
    val country_code: String,
    val lat: Double?,
    val lon: Double?,
)
