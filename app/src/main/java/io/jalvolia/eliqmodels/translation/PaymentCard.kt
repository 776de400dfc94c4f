/*
 * Holds the translated text for payment card screens, filled by Gson from a JSON object of string
 * keys. Each property maps one key to one label, placeholder, helper text or validation message.
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor that Gson can use. Any key absent from the JSON therefore leaves its property as an
 * empty string.
 */
package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each JSON key against the SerializedName value, not the property name, and several
 * differ, such as select_debit_or_credit_card filling missingCardType. Changing a key therefore
 * means editing the annotation, and its spelling must match the JSON exactly. The type property
 * has no annotation, so it is read from a key named type.
 */
data class PaymentCard(
    @SerializedName(value = "card_details")
    val cardDetails: String = "",
    @SerializedName(value = "card_number")
    val cardNumber: String = "",
    @SerializedName(value = "expiry_date_label")
    val expiryDateLabel: String = "",
    @SerializedName(value = "owner_name")
    val ownerName: String = "",
    @SerializedName(value = "owner_name_placeholder")
    val ownerNamePlaceholder: String = "",
    @SerializedName(value = "security_number")
    val securityNumber: String = "",
    @SerializedName(value = "security_number_explanation")
    val securityNumberExplanation: String = "",
    @SerializedName(value = "select_debit_or_credit_card")
    val missingCardType: String = "",
    @SerializedName(value = "enter_valid_16_digit_card_number")
    val cardNumberIsIncorrect: String = "",
    @SerializedName(value = "check_expiery_date")
    val expiryDateIsIncorrect: String = "",
    @SerializedName(value = "enter_valid_3_digit_security_code")
    val securityNumberIsIncorrect: String = "",
    @SerializedName(value = "nick_name_error")
    val nicknameIsIncorrect: String = "",

    @SerializedName("use_another_card")
    val useAnotherCard: String = "",



    @SerializedName("card")
    val card: String = "",
    @SerializedName("payment_cards")
    val paymentCards: String = "",
    @SerializedName("add_card")
    val addCard: String = "",
    @SerializedName("default_card")
    val defaultCard: String = "",
    @SerializedName("remove_card")
    val removeCard: String = "",
    @SerializedName("remove_card_confirm")
    val removeCardConfirm: String = "",
    @SerializedName("make_default")
    val makeDefault: String = "",
    @SerializedName("save_card")
    val saveCard: String = "",
    @SerializedName("save_your_card_securely_for_smoother_transactions")
    val saveCardForTransactions: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    val type: String = "",
    @SerializedName("card_ending")
    val cardEnding: String = "",

    @SerializedName("nickname_info")
    val nicknameHelperText: String = "",
    @SerializedName("nickname_placeholder")
    val nicknamePlaceholder: String = "",
    @SerializedName("enter_the_name_as_appeares_on_card")
    val ownerNameHelperText: String = "",
    @SerializedName("expiry_date_placeholder")
    val expiryDatePlaceholder: String = "",
    @SerializedName("continue_to_topup")
    val continueToTopup: String = "",

    )
