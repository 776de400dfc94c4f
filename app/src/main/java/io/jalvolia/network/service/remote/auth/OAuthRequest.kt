/*
 * The body asking for a web login; customerId is sent as client_id.
 */
package io.jalvolia.network.service.remote.auth

import com.google.gson.annotations.SerializedName

data class OAuthRequest(
    @SerializedName("client_id")
    val customerId: Long,
)
