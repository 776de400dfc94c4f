package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of paying in a store with a barcode (group pay_in_store). A key missing from the JSON
 * leaves its text "".
 */
data class PayInStore(
    @SerializedName("find_store")
    val findStore: String = "",
    val barcode: String = "",
    @SerializedName("barcode_explanation")
    val barcodeExplanation: String = "",
    @SerializedName("pay_in_store")
    val payInStore: String = "",
    @SerializedName("card_body")
    val cardBody: String = "",
    @SerializedName("card_action")
    val cardAction: String = "",
)
