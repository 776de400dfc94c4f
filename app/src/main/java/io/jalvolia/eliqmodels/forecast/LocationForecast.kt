package io.jalvolia.eliqmodels.forecast

/**
 * The forecast of a location: one value per resolution step from the requested start (a value
 * may be null).
 */
data class LocationForecast(
    val forecast: List<Double?>,
)
