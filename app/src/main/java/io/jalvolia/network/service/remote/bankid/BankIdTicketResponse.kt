package io.jalvolia.network.service.remote.bankid

import com.google.gson.annotations.SerializedName

/**
 * The state of a BankID order. ticketId is set once the order is complete.
 */
data class BankIdTicketResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("ticket_id")
    val ticketId: String?,
)
