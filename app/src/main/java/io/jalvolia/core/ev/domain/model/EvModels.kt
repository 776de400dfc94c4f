package io.jalvolia.core.ev.domain.model

import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import java.time.LocalDateTime
import java.time.LocalTime

/** A car connected through a vendor account. */
data class Vehicle(
    val id: Int,
    val name: String?,
    val vendor: String,
    val model: String,
    val vendorConnectionId: Int,
)

/** A car's current state. */
data class VehicleDetail(
    val id: Int,
    val vendor: String,
    val model: String,
    val isConnected: Boolean,
    val isCharging: Boolean,
    val status: EvStatus,
    val batteryPercentage: Double,
)

/** What a car is doing, as its status views show it. */
enum class EvStatus { OFFLINE, NOT_PLUGGED_IN, PLUGGED_IN, CHARGING, SMART_CHARGING }

/** What the EV card shows of the car, with the time it was read. */
data class VehicleInfo(
    val updatedAt: Long,
    val status: EvStatus,
    val battery: Double,
)

/** Smart charging as the details screen edits it: levels in percent, the ready-by times, on or off. */
data class SmartChargeCombinedConfig(
    val safetyLevel: Int,
    val maxLevel: Int,
    val weekDayHour: Int,
    val weekDayMinute: Int,
    val weekEndHour: Int,
    val weekEndMinute: Int,
    val smartChargeEnabled: Boolean,
    val chargeOptimizedBy: ConsumptionUnit,
)

/** A car maker whose accounts can be connected. */
data class Vendor(val id: Int, val name: String)

/** The vendor's sign-in page for connecting an account. */
data class VendorAuthUrl(val url: String, val ticketId: String)

enum class Weekday { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }

/** Smart charging of one car on some week days. */
data class SmartChargeConfig(
    val userId: Int,
    val vehicleId: Int,
    val locationId: Int,
    val maxChargeLimit: Int,
    val minChargeLimit: Int,
    val weekdays: List<Weekday>,
    val chargeOptimizedBy: ConsumptionUnit,
    val deadline: LocalTime,
    val isEnabled: Boolean,
)

/** One saving of smart charging, in money or CO2. */
data class ChargeSave(
    val date: LocalDateTime?,
    val consumptionUnit: ConsumptionUnit,
    val total: Double,
)

/** What smart charging saved in the latest session and in the car's lifetime. */
data class SmartChargingSaving(
    val latest: List<ChargeSave>,
    val lifetime: List<ChargeSave>,
)

/** The EV card: loading, no car, or the primary car with its latest state. */
sealed interface EvCardData {
    data object Loading : EvCardData
    data object NoCarConnected : EvCardData
    data class Connected(
        val vehicle: Vehicle,
        val loadingInfo: Boolean,
        val vehicleInfo: VehicleInfo?,
    ) : EvCardData
}
