package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Data class for insights comparison content. The default assignments are placeholders for when text is not available
 */
data class InsightsComparisonMonth(
    // Labels
    var comparison_with_previous_months: String = "",
    var previous_month: String = "",
    var month_last_year: String = "",

    var you_paid_more_than_previous_month: String = "",
    var you_paid_less_than_previous_month: String = "",
    var you_paid_more_than_same_month_last_year: String = "",
    var you_paid_less_than_same_month_last_year: String = "",
    var total_cost: String = "",
    var total_consumption: String = "",
    var not_enought_data: String = "",
    var you_consumed_more_than_previous_month: String = "",
    var you_consumed_less_than_previous_month: String = "",
    var you_consumed_more_than_same_month_last_year: String = "",
    var you_consumed_less_than_same_month_last_year: String = "",
    @SerializedName("chart_not_enough_data_cost")
    val chartNotEnoughDataCost: String = "",
    @SerializedName("chart_not_enough_data_energy")
    val chartNotEnoughDataEnergy:String = "",
    @SerializedName("chart_not_enough_data_m3")
    val chartNotEnoughDataM3: String = "",
    var you_consumed_same_than_previous_month: String = "",
    var you_consumed_same_than_same_month_last_year: String = "",
    var you_paid_same_than_previous_month: String = "",
    var you_paid_same_than_same_month_last_year: String = "",
    var you_consumed_same_than_previous_month_estimated: String = "",
    var you_consumed_same_than_same_month_last_year_estimated: String = "",
    var you_paid_same_than_previous_month_estimated: String = "",
    var you_paid_same_than_same_month_last_year_estimated: String = "",
    var you_consumed_less_than_previous_month_estimated: String = "",
    var you_consumed_less_than_same_month_last_year_estimated: String = "",
    var you_consumed_more_than_previous_month_estimated: String = "",
    var you_consumed_more_than_same_month_last_year_estimated: String = "",
    var you_paid_less_than_previous_month_estimated: String = "",
    var you_paid_less_than_same_month_last_year_estimated: String = "",
    var you_paid_more_than_previous_month_estimated: String = "",
    var you_paid_more_than_same_month_last_year_estimated: String = ""
)
