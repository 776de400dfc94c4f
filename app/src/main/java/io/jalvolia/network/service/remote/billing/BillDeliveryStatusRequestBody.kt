/*
 * Asks to change how an account's bills are delivered: the delivery type wanted and the email
 * address suggested for it.
 */
package io.jalvolia.network.service.remote.billing

import com.google.gson.annotations.SerializedName

data class BillDeliveryStatusRequestBody(
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("bill_delivery_type")
    val billDeliveryType: String,
    @SerializedName("suggested_email_address")
    val suggestedEmailAddress: String,
)
