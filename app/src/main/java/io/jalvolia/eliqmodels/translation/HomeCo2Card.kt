package io.jalvolia.eliqmodels.translation

/**
 * Texts of the CO2 card on the home screen (group home_co2_card). A key missing from the JSON
 * leaves its text "".
 */
data class HomeCo2Card(
    val co2_heading: String = "",
    val description: String = "",
    val no_data_title: String = "",
    val no_data_description: String = "",
)
