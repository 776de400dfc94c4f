package io.jalvolia.core.weather.domain.model

/** The weather at a location: the temperature in °C and the condition, either one may be missing. */
data class Weather(
    val temperature: Double?,
    val condition: Condition?,
) {
    /** [id] names the condition, [icon] its picture. */
    data class Condition(val id: String, val icon: String)
}
