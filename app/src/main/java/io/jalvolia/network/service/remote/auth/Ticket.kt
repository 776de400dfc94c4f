package io.jalvolia.network.service.remote.auth

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.common.ErrorCode

/**
 * A login ticket as the authentication endpoints return it; payload carries the error code of a
 * failed ticket.
 */
data class Ticket(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("payload")
    val payload: ErrorCode?,
)
