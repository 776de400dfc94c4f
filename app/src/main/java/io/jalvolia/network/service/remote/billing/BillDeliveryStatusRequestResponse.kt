package io.jalvolia.network.service.remote.billing

import com.google.gson.annotations.SerializedName

/**
 * The answer to setBillDeliveryStatus: the requested delivery and the state of the request.
 */
data class BillDeliveryStatusRequestResponse(
    @SerializedName("bill_delivery_type")
    val billDeliveryType: String,
    @SerializedName("account_id")
    val accountId: String?,
    @SerializedName("suggested_email_address")
    val suggestedEmailAddress: String?,
    @SerializedName("email_address")
    val emailAddress: String?,
    @SerializedName("status")
    val status: String?,
)
