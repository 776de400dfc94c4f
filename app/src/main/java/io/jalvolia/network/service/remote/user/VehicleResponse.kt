package io.jalvolia.network.service.remote.user

import com.google.gson.annotations.SerializedName

/**
 * A connected vehicle in the user's list. vendorConnectionId is what deleteVendorConnection
 * removes.
 */
data class VehicleResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ext_ref")
    val extRef: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("model")
    val model: String,
    @SerializedName("vendor")
    val vendor: String,
    @SerializedName("vendor_connection_id")
    val vendorConnectionId: Int,
    @SerializedName("added_date")
    val addedDate: String,
)
