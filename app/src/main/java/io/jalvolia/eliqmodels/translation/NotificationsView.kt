/*
 * Holds the display strings for a notifications screen in a data class that Gson fills from JSON,
 * with each property taken from the JSON key that matches it.
 */
package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

data class NotificationsView(
    var notifications: String = "",
    var weekly_report_for: String = "",
    var monthly_report_for: String = "",
    var view_report: String = "",
    var view_monitors: String = "",
    var view_full_report: String = "",
    var total_costs: String = "",
    var you_have_no_notifications: String = "",
    var view_insights: String = "",
    var follow_up_on_website: String = "",
    var total_consumption: String = "",
    var due: String = "",
    var view_invoice: String = "",
    var view_budget: String = "",
    var submit_read: String = "",
    var view_consumption: String = "",
    @SerializedName("view_electricity_price")
    val viewElectricityPrice: String = ""
)
