package io.jalvolia.eliqmodels.connections

import com.google.gson.annotations.SerializedName

/**
 * How far the meter connection of a location has come. A third party connection that is ok
 * counts whatever status says.
 */
data class ConnectionMetaData(
    val status: Status,
    @SerializedName("third_party_status") val thirdPartyStatus: ThirdPartyStatus?,
) {
    enum class Status {
        @SerializedName("ok") OK,
        @SerializedName("not_connected") NOT_CONNECTED,
        @SerializedName("action_required") ACTION_REQUIRED,
        @SerializedName("awaiting_confirmation") AWAITING_CONFIRMATION,
        @SerializedName("awaiting_first_data_sync") AWAITING_FIRST_DATA_SYNC,
    }

    enum class ThirdPartyStatus {
        @SerializedName("ok") Ok,
    }
}
