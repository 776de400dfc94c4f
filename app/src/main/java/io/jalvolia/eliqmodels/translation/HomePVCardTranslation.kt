package io.jalvolia.eliqmodels.translation

/**
 * This is the localisation file for Home PV card
 */
class HomePVCardTranslation(
    val yesterday: String = "",
    val today: String = "",
    val consumption: String = "",
    val production: String = "",
    val import: String = "",
    val export: String = "",
    val view_insight: String = "",
    val view_details: String = "",
    val not_available: String = "",
    val trend_dialog_title: String = "",
    val trend_dialog_description: String = "",
    val no_data: String = ""
)
