/*
 * Converts a vehicle detail outcome into VehicleInfo only on success, stamping it with the current
 * wall-clock time; every other outcome maps to null.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.domain.model.VehicleDetail
import io.jalvolia.core.ev.domain.model.VehicleInfo
import io.jalvolia.core.ui_components.Outcome

internal fun Outcome<VehicleDetail>.toInfo(): VehicleInfo? =
    if (this is Outcome.Success) {
        VehicleInfo(
            // Timestamp of when the detail was received
            System.currentTimeMillis(),
            data.status,
            data.batteryPercentage,
        )
    } else {
        null
    }
