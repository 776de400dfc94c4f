/*
 * Holds the localized error texts that are filled from JSON through Gson's SerializedName
 * annotations, with each field left as a plain string for later display.
 */
package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON leaves its default in place.
 */
data class ErrorTranslation(
        var user_not_found_title: String = "",
        var user_not_found: String = "",
        val no_location_error_title: String = "",
        val no_location_error_description: String = "",
        val no_location_error_url: String = "",
        val third_party_error_title: String = "",
        val third_party_error_description: String = "",
        val third_party_error_url: String = "",
        val no_internet_connection: String = "",
        @SerializedName("custom_no_location_message") val customNoLocationMessage: String = "Leider konnte die Registrierung nicht abgeschlossen werden, bitte kontaktieren Sie unseren Support unter hello@support.example oder rufen Sie uns an unter 0800 00 00 00",
        @SerializedName("keycloak_login_failed") val keycloakLoginFailed: String = "",
        @SerializedName("keycloak_login_failed_title") val keycloakLoginFailedTitle: String = "",
        @SerializedName("keycloak_login_failed_button") val keycloakLoginFailedButton: String = "",
        @SerializedName("connection_error") val connectionError: String = "We are sorry, the service is not responding. Please check your connection and try again.",
        @SerializedName("server_error") val serverError: String = "Server error. Try again.",
        @SerializedName("failed_request") val failedWithCode: String = "Request failed with code {{code}}",
        @SerializedName("traditional_user_login_error") val traditionalUserLoginError: String = "",
        @SerializedName("cant_open_browser") val cantOpenBrowser: String = "Unable to open Web browser",
)
