/*
 * Groups the text values used around submitting a meter read, with dialog titles, descriptions,
 * button labels and status messages, into one immutable value type with no behaviour of its own.
 */
package io.jalvolia.eliqmodels.translation

/**
 * Every property is a read-only String that defaults to the empty string, so SubmitMeterRead()
 * builds with no arguments and any value left out stays empty rather than null. As a data class,
 * equality and copy() cover all of these properties.
 */
data class SubmitMeterRead(

    val title: String = "",
    val available_dates_message: String = "",
    val no_available_dates_message: String = "",
    val supply_start_date_message: String = "",
    val supply_end_date_in_past_message: String = "",
    val supply_end_date_in_future_message: String = "",
    val info_dialog_title: String = "",
    val info_dialog_description: String = "",
    val submit: String = "",
    val view_read_history: String = "",
    val id: String = "",
    val day_register_read: String = "",
    val standard_register_read: String = "",
    val night_register_read: String = "",
    val last_read: String = "",
    val already_submitted: String = "",
    val select_date: String = "",
    val confirmation_dialog_title: String = "",
    val confirmation_dialog_description: String = "",
    val confirmation_dialog_update_button: String = "",
    val confirmation_dialog_confirm_button: String = "",
    val local_validation_message: String = "",
    val success_dialog_title: String = "",
    val success_dialog_description: String = "",
    val exit_dialog_title: String = "",
    val exit_dialog_description: String = "",
    val exit_dialog_back_button: String = "",
    val exit_dialog_exit_button: String = "",
    val no_previous_read: String = "",
    val error_dialog_cancel: String = "",
    val error_dialog_retry: String = "",
    val error_dialog_title: String = "",
    val error_dialog_input_title: String = "",
)
