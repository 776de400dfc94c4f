/*
 * Holds the translated strings for an address form: subtitles for each field, error messages for
 * the address, city and postal code fields, placeholders and helper text, all read from JSON by
 * Gson through the SerializedName keys.
 */
package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so Kotlin generates a no-argument constructor, and
 * Gson can use it so that keys absent from the JSON leave "". The city property has no annotation,
 * so it reads the JSON key "city".
 */
data class Address(

    // SUB TITLES

    @SerializedName("address_line_1")
    val addressLine1: String = "",
    @SerializedName("address_line_2")
    val addressLine2: String = "",
    @SerializedName("address_line_3")
    val addressLine3: String = "",
    val city: String = "",
    @SerializedName("postal_code")
    val postalCode: String = "",

    // ERROR MESSAGES

    @SerializedName("address_line_1_error")
    val enterAddress: String = "",
    @SerializedName("city_error")
    val enterCity: String = "",
    @SerializedName("postal_code_error")
    val enterPostalCode: String = "",


    // TEXTFIELD PLACEHOLDER

    @SerializedName("address_line_1_placeholder")
    val addressLine1Placeholder: String = "",
    @SerializedName("address_line_2_placeholder")
    val addressLine2Placeholder: String = "",
    @SerializedName("address_line_3_placeholder")
    val addressLine3Placeholder: String = "",

    // Helper text

    @SerializedName("address_line_1_info")
    val addressLine1HelperText: String = "",
    @SerializedName("address_line_2_info")
    val addressLine2HelperText: String = "",
    @SerializedName("address_line_3_info")
    val addressLine3HelperText: String = "",
    @SerializedName("city_placeholder")
    val cityPlaceholder: String = "",
    @SerializedName("city_info")
    val cityHelperText: String = "",
    @SerializedName("postal_code_info")
    val postalCodeHelperText: String = "",


)
