package io.jalvolia.network.service.remote.bankid

import com.google.gson.annotations.SerializedName

/**
 * orderRef is polled with getBankIdTicket; autoStartToken opens the BankID app.
 */
data class BankIdAuthResponse(
    @SerializedName("order_ref")
    val orderRef: String,
    @SerializedName("auto_start_token")
    val autoStartToken: String,
)
