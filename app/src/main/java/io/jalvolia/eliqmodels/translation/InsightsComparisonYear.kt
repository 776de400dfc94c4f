package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the yearly comparison card, keyed like InsightsComparisonMonth; a key missing from the
 * translation JSON leaves its text "".
 */
data class InsightsComparisonYear(
    var comparison_with_previous_year: String = "",
    var not_enought_data: String = "",
    @SerializedName("chart_not_enough_data_cost")
    val chartNotEnoughDataCost: String = "",
    @SerializedName("chart_not_enough_data_energy")
    val chartNotEnoughDataEnergy: String = "",
    @SerializedName("chart_not_enough_data_m3")
    val chartNotEnoughDataM3: String = "",
    var you_paid_more_than_previous_year: String = "",
    var you_paid_less_than_previous_year: String = "",
    var you_paid_same_than_previous_year: String = "",
    var you_consumed_more_than_previous_year: String = "",
    var you_consumed_less_than_previous_year: String = "",
    var you_consumed_same_than_previous_year: String = "",
    var you_paid_more_than_previous_year_estimated: String = "",
    var you_paid_less_than_previous_year_estimated: String = "",
    var you_paid_same_than_previous_year_estimated: String = "",
    var you_consumed_more_than_previous_year_estimated: String = "",
    var you_consumed_less_than_previous_year_estimated: String = "",
    var you_consumed_same_than_previous_year_estimated: String = "",
)
