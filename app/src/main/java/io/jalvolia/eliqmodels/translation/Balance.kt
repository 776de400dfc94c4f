/*
 * Holds balance-related texts read from JSON by Gson; @SerializedName maps snake_case keys such as
 * view_payments onto camelCase properties, while header and updated match their keys by name.
 */
package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call; keys missing from the JSON then keep these defaults.
 */
class Balance(
    val header: String = "",
    val updated: String = "",
    @SerializedName("view_payments") val viewPayments: String = "",
    @SerializedName("balance_information") val balanceInformation: String = "",
    @SerializedName("information_message_dcc") val informationMessageDcc: String = "",
    @SerializedName("information_message_non_dcc") val informationMessageNonDcc: String = "",

    @SerializedName("fetching_balance_title") val fetchingBalanceTitle: String = "Fetching your Latest Balance",
    @SerializedName("fetching_balance_body") val fetchingBalanceBody: String = "We’re currently calculating your balance to make sure everything is accurate. This may take a moment\nThanks for your patience—your updated balance will be with you shortly!",

)
