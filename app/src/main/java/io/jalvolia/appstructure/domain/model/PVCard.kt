package io.jalvolia.appstructure.domain.model

/** A card of the PV tab, or (TEMPERATURE, WEATHER_ICONS) an option of the PV cards. */
enum class PVCard {
    USAGE,
    SAVINGS,
    TEMPERATURE,
    WEATHER_ICONS
}
