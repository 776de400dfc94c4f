package io.jalvolia.network.service.remote.billing

import com.google.gson.annotations.SerializedName

/**
 * How the bills of an account are delivered: billDeliveryType is "paper" or "email"; emailAddress
 * is the address in use, suggestedEmailAddress the one to offer.
 */
data class BillDeliveryStatusResponse(
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("bill_delivery_type")
    val billDeliveryType: String,
    @SerializedName("suggested_email_address")
    val suggestedEmailAddress: String?,
    @SerializedName("email_address")
    val emailAddress: String?,
)
