package io.jalvolia.core.consumption.data

import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.eliqmodels.connections.ConnectionMetaData
import io.jalvolia.eliqmodels.connections.ConnectionMetaData.Status

internal fun ConnectionMetaData.toLocationConnectionStatus(): LocationConnectionStatus {
    return when {
        // A third-party Ok wins regardless of status, so THIRD_PARTY_OK hides every other
        // connection state.
        thirdPartyStatus == ConnectionMetaData.ThirdPartyStatus.Ok -> LocationConnectionStatus.THIRD_PARTY_OK
        else -> when (status) {
            // No else branch: each new Status value needs a mapping here to compile.
            Status.OK -> LocationConnectionStatus.OK
            Status.NOT_CONNECTED -> LocationConnectionStatus.NOT_CONNECTED
            Status.ACTION_REQUIRED -> LocationConnectionStatus.ACTION_REQUIRED
            Status.AWAITING_CONFIRMATION -> LocationConnectionStatus.AWAITING_CONFIRMATION
            Status.AWAITING_FIRST_DATA_SYNC -> LocationConnectionStatus.AWAITING_FIRST_DATA_SYNC
        }
    }
}
