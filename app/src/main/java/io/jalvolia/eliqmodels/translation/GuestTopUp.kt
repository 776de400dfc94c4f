/*
 * Holds the user-facing text for a guest top-up screen, read from JSON by Gson: each
 * @SerializedName key maps one JSON field to one property, and any key absent from the JSON leaves
 * that property at its Kotlin default.
 */
package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * call, and the defaults then survive absent keys. Most defaults are empty strings, so absent keys
 * show blank text. The wrong-fuel, confirmation-code and back-to-details fields default to English
 * sentences instead.
 */
data class GuestTopUp(
    @SerializedName("guest_top_up")
    val guestTopUp: String = "",
    @SerializedName("choose_energy")
    val chooseEnergy: String = "",
    @SerializedName("energy_not_selected")
    val energyNotSelected: String = "",
    @SerializedName("top_up_card_number")
    val topUpCardNumber: String = "",
    @SerializedName("contact_details")
    val contactDetails: String = "",
    @SerializedName("select_amount")
    val selectAmount: String = "",
    @SerializedName("other")
    val other: String = "",
    @SerializedName("amount_not_selected")
    val amountNotSelected: String = "",
    @SerializedName("invalid_top_up_card_number")
    val invalidTopUpCardNumber: String = "",
    @SerializedName("top_up_card_number_has_wrong_fuel")
    val topUpCardNumberHasWrongFuel: String = "Fuel selected does not match the top-up card number, please correct and try again",
    @SerializedName("enter_email_or_phone")
    val enterEmailOrPhone: String = "",
    @SerializedName("invalid_email")
    val invalidEmail: String = "",
    @SerializedName("note_confirmation_code_1")
    val noteConfirmationCode1: String = "Please ensure you make a note of your confirmation code as you are making a guest payment",
    @SerializedName("note_confirmation_code_2")
    val noteConfirmationCode2: String = "You will not be able to retrieve the code when you continue",
    @SerializedName("back_to_confirmation_details")
    val backToConfirmationDetails: String = "Back to confirmation details",
)
