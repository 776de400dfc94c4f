package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the EV card on the home screen (group ev_card). A key missing from the JSON leaves its
 * text "".
 */
data class EvCard(
    @SerializedName("loading_message")
    val loadingMessage: String = "",
    val errormessage: String = "",
    val link: String = "",
    val info: String = "",
    @SerializedName("header_not_connected")
    val headerNotConnected: String = "",
)
