package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the SMS code step of the login (group sign_in_verify_phone_pin). A key missing from the
 * JSON leaves its text "".
 */
data class SignInVerifyPhonePin(
    val title: String = "",
    @SerializedName("enter_code_message")
    val enterCodeMessage: String = "",
    val hint: String = "",
    val verify: String = "",
    @SerializedName("help_message")
    val helpMessage: String = "",
    @SerializedName("having_trouble")
    val havingTrouble: String = "",
    @SerializedName("invalid_code")
    val invalidCode: String = "",
)
