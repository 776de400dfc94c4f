/*
 * Holds nineteen mutable String fields, all empty by default, whose names pair per-state titles
 * and descriptions with button, dialog and link text.
 */
package io.jalvolia.eliqmodels.translation

/**
 * Because every parameter has a default, ConnectMeter() builds with all fields empty, and callers
 * can fill any subset later through the var properties; equals and hashCode compare all nineteen
 * fields.
 */
data class ConnectMeter(
    var title_ok: String = "",
    var title_not_connected: String = "",
    var title_action_required: String = "",
    var title_awaiting_confirmation: String = "",
    var title_first_data_sync: String = "",
    var title_waiting: String = "",
    var description_ok: String = "",
    var description_not_connected: String = "",
    var description_action_required: String = "",
    var description_awaiting_confirmation: String = "",
    var description_first_data_sync: String = "",
    var description_waiting: String = "",
    var connect_button: String = "",
    var title_dialog: String = "",
    var description_dialog: String = "",
    var description_second_dialog: String = "",
    var positive_button_dialog: String = "",
    var negative_button_dialog: String = "",
    var link_action_required: String = ""
)
