package io.jalvolia.network.service.remote.bankid

import com.google.gson.annotations.SerializedName

/**
 * Starts a BankID order; sameDevice asks for an order that the BankID app on this device signs.
 */
data class BankIdAuthRequest(
    @SerializedName("same_device")
    val sameDevice: Boolean,
)
