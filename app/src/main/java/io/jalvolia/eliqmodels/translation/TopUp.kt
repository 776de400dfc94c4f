package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Texts of the top-up flow and its payments list (group top_up). A key missing from the JSON leaves
 * its text "".
 */
data class TopUp(
    @SerializedName("my_payments_header")
    val myPaymentsHeader: String = "",
    @SerializedName("my_payments_body")
    val myPaymentsBody: String = "",
    @SerializedName("payment_date")
    val paymentDate: String = "",
    @SerializedName("payment_amount")
    val paymentAmount: String = "",
    @SerializedName("payment_reference")
    val paymentReference: String = "",
    @SerializedName("payment_details")
    val paymentDetails: String = "",
    val payment: String = "",
    @SerializedName("top_up_code")
    val topUpCode: String = "",
    @SerializedName("top_up_details")
    val topUpDetails: String = "",
    @SerializedName("balance_status_updated")
    val balanceStatusUpdated: String = "",
    @SerializedName("balance_status_processing")
    val balanceStatusProcessing: String = "",
    @SerializedName("balance_update_info_dcc")
    val balanceUpdateInfoDcc: String = "",
    @SerializedName("balance_update_info_non_dcc")
    val balanceUpdateInfoNonDcc: String = "",
    @SerializedName("not_successful")
    val notSuccessful: String = "",
    @SerializedName("success_title")
    val successTitle: String = "",
    @SerializedName("success_body")
    val successBody: String = "",
    @SerializedName("in_progress_title")
    val inProgressTitle: String = "",
    @SerializedName("in_progress_message")
    val inProgressMessage: String = "",
    @SerializedName("error_fetching_receipt")
    val errorFetchingReceipt: String = "",
    @SerializedName("receipt_sent_email")
    val receiptSentEmail: String = "",
    @SerializedName("info_box_header_gas")
    val infoBoxHeaderGas: String = "",
    @SerializedName("info_box_body_gas")
    val infoBoxBodyGas: String = "",
    @SerializedName("info_box_header_electricity")
    val infoBoxHeaderElectricity: String = "",
    @SerializedName("info_box_body_electricity")
    val infoBoxBodyElectricity: String = "",
    @SerializedName("info_box_header_non_dcc")
    val infoBoxHeaderNonDcc: String = "",
    @SerializedName("info_box_body_non_dcc")
    val infoBoxBodyNonDcc: String = "",
    @SerializedName("details_success_message")
    val detailsSuccessMessage: String = "",
    @SerializedName("unexpected_status")
    val unexpectedStatus: String = "",
    @SerializedName("invalid_amount")
    val invalidAmount: String = "",
)
