package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

import io.jalvolia.core.consumption.model.FuelType

/** A meter that takes submitted reads, as the card and the read screens show it. */
data class SMRDeviceUI(
    val extRef: String,
    val meterPointId: String?,
    val fuelType: FuelType,
)
