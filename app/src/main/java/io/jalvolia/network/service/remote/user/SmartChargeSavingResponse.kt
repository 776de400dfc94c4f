package io.jalvolia.network.service.remote.user

import com.google.gson.annotations.SerializedName

/**
 * The savings of smart charging over the vehicle's lifetime, of its latest charge, and per charge.
 */
data class SmartChargeSavingResponse(
    @SerializedName("lifetime")
    val lifetime: ChargeSaveSession,
    @SerializedName("latest")
    val latest: ChargeSaveSession,
    @SerializedName("sessions")
    val sessions: List<ChargeSaveSession>,
)
