package io.jalvolia.eliqmodels.meters

/**
 * A meter of a billing account that takes submitted reads: its reference, the meter point's id
 * and its fuel (remote name, e.g. "elec", "gas").
 */
data class SMRDevice(
    val ext_ref: String,
    val meter_point_id: String? = null,
    val fuel: String? = null,
)
