package io.jalvolia.network.service.remote.auth

import com.google.gson.annotations.SerializedName

/**
 * The two identifiers of the email plus account number login.
 */
data class Custom(
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("email")
    val email: String,
)
