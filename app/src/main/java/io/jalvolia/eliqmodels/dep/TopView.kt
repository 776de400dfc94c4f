package io.jalvolia.eliqmodels.dep

/**
 * Whether the top of the home screen shows the outdoor temperature and the weather icon.
 */
data class TopView(
    val hasTemperature: Boolean,
    val hasWeatherIcon: Boolean
)
