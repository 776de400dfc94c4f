package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

import io.jalvolia.core.consumption.model.FuelType

/** The meter-read card: loading, no meter to read, or the meters that take reads. */
sealed interface MeterReadCardData {
    data object Loading : MeterReadCardData
    data object NoData : MeterReadCardData
    data class Data(val devices: List<SMRDeviceUI>, val hasHistoryLink: Boolean) : MeterReadCardData
}

/** A meter that takes submitted reads, as the card and the read screens show it. */
data class SMRDeviceUI(
    val extRef: String,
    val meterPointId: String?,
    val fuelType: FuelType,
)
