package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the insights totals and their info dialog (group insight). A key missing from the JSON
 * leaves its text "".
 */
data class Insight(
    val info_dialog_title: String = "",
    @SerializedName("info_dialog_default")
    val infoDialogDefault: String = "",
    @SerializedName("info_dialog_fuel")
    val infoDialogFuel: String = "",
    @SerializedName("info_dialog_submeter")
    val infoDialogSubmeter: String = "",
    val total_consumption_energy: String = "",
    val total_production_energy: String = "",
    @SerializedName("values_are_estimated")
    val valuesAreEstimated: String = "",
)
