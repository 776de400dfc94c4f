package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Titles of the settings rows (group settings_menu_options). A key missing from the JSON leaves its
 * text "".
 */
data class SettingsMenuOptions(
    val my_account: String = "",
    val billing: String = "",
    val general_settings: String = "",
    val customer_service: String = "",
    val payments: String = "",
    val meter_reads: String = "",
    val digital_meter: String = "",
    val prepayment: String = "",
    val personal_details: String = "",
    val address: String = "",
    val home_profile: String = "",
    val bills_and_payments: String = "",
    val notifications: String = "",
    val faq: String = "",
    val contact: String = "",
    val claim_and_request: String = "",
    val my_tariff: String = "",
    val half_hour_consent: String = "",
    val logout: String = "",
    val privacy_policy: String = "",
    val pv_system: String = "",
    val emergency_phone_number: String = "",
    val billing_details: String = "",
    val app_version: String = "",
    val marketing_preferences: String = "",
    val customer_information: String = "",
    val contact_form: String = "",
    val top_up: String = "",
    val home_details: String = "",
    val meter_reads_history: String = "",
    val contract_renewal: String = "",
    val report_move: String = "",
    val invoice_preference: String = "",
    val language: String = "",
    val meter_connection: String = "",
    val hourly_tariff: String = "",
    @SerializedName("view_update_tariff")
    val viewUpdateTariff: String = "",
    @SerializedName("top_up_cards")
    val topUpCards: String = "",
    @SerializedName("payment_cards")
    val paymentCards: String = "",
    @SerializedName("delete_account")
    val deleteAccount: String = "",
    val consents: String = "",
    val my_home: String = "",
    val my_homes: String = "",
)
