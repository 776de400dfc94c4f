package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts shared by many screens (group common): buttons, periods, fuel names and general errors. A
 * key missing from the JSON leaves its text "".
 */
data class Common(
    val ok: String = "",
    val error: String = "",
    val general_error: String = "",
    val next: String = "",
    val button_save: String = "",
    val button_close: String = "",
    val button_cancel: String = "",
    val button_logout: String = "",
    val button_accept: String = "",
    val button_add: String = "",
    val button_complete: String = "",
    val button_done: String = "",
    val field_cannot_not_empty: String = "",
    val period_day: String = "",
    val period_month: String = "",
    val period_year: String = "",
    val and: String = "",
    val or: String = "",
    val gas: String = "",
    val elec: String = "",
    val forecast: String = "",
    val oops: String = "",
    val no_internet_connection: String = "",
    @SerializedName("top_up")
    val topUp: String = "",
    @SerializedName("more_info")
    val moreInfo: String = "",
    val district_heating: String = "",
    val `continue`: String = "",
)
