package io.jalvolia.core.ev.data

import io.jalvolia.core.ev.domain.model.ChargeSave
import io.jalvolia.core.ev.domain.model.EvStatus
import io.jalvolia.core.ev.domain.model.SmartChargeConfig
import io.jalvolia.core.ev.domain.model.SmartChargingSaving
import io.jalvolia.core.ev.domain.model.Vehicle
import io.jalvolia.core.ev.domain.model.VehicleDetail
import io.jalvolia.core.ev.domain.model.Vendor
import io.jalvolia.core.ev.domain.model.VendorAuthUrl
import io.jalvolia.core.ev.domain.model.Weekday
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.network.service.remote.user.AvailableVendorsResponse
import io.jalvolia.network.service.remote.user.ChargeSaveSession
import io.jalvolia.network.service.remote.user.SmartChargeSavingResponse
import io.jalvolia.network.service.remote.user.SmartChargingConfigurationResponse
import io.jalvolia.network.service.remote.user.VehicleDetailResponse
import io.jalvolia.network.service.remote.user.VehicleResponse
import io.jalvolia.network.service.remote.user.VendorAuthUrlResponse
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Arguments are positional, so their order must match Vehicle's constructor: id, name, vendor,
 * model, vendorConnectionId.
 */
internal fun VehicleResponse.toDomain() = Vehicle(id, name, vendor, model, vendorConnectionId)

/**
 * A missing battery level becomes 0.0, which the details screen rounds to 0%.
 */
internal fun VehicleDetailResponse.toDomain() =
    VehicleDetail(id, vendor, model, isConnected, isCharging, status(), batteryLevel ?: 0.0)

/** Offline unless connected; else the charging status the car reports, or charging / not plugged in. */
private fun VehicleDetailResponse.status(): EvStatus = when {
    // A disconnected car is OFFLINE whatever chargingStatus says. Otherwise chargingStatus is
    // matched to an enum name ignoring case, so "Smart_Charging" gives SMART_CHARGING; an
    // unmatched value falls back to isCharging.
    !isConnected -> EvStatus.OFFLINE
    else -> EvStatus.entries.firstOrNull { it.name.equals(chargingStatus, true) }
        ?: if (isCharging) EvStatus.CHARGING else EvStatus.NOT_PLUGGED_IN
}

internal fun AvailableVendorsResponse.toDomain() = Vendor(id, name)

internal fun VendorAuthUrlResponse.toDomain() = VendorAuthUrl(url, ticket.id)

/**
 * Each day is uppercased and matched with startsWith, so "tue" and "tuesday" both give TUESDAY; a
 * day matching no entry makes first throw NoSuchElementException. The deadline must be ISO time
 * text such as "07:30", or LocalTime.parse throws.
 */
internal fun SmartChargingConfigurationResponse.toDomain() = SmartChargeConfig(
    userId, vehicleId, locationId, maxChargeLimit, minChargeLimit,
    // Days come as "monday" or "mon".
    weekDays.map { day -> Weekday.entries.first { it.name.startsWith(day.uppercase()) } },
    ConsumptionUnit.fromRemote(chargeOptimizedBy),
    LocalTime.parse(deadline), isEnabled,
)

internal fun SmartChargeConfig.toRemote() = SmartChargingConfigurationResponse(
    userId, vehicleId, locationId, maxChargeLimit, minChargeLimit,
    weekdays.map { it.name.lowercase() }, chargeOptimizedBy.remoteName, deadline.toString(), isEnabled,
)

/**
 * The latest and lifetime sessions each become their own list of savings.
 */
internal fun SmartChargeSavingResponse.toDomain() = SmartChargingSaving(latest.toDomain(), lifetime.toDomain())

/**
 * Yields one or two savings: CO2 every time, cost only when it is non-null. For example, cost null
 * and co2 1.2 give just [CO2 1.2].
 */
private fun ChargeSaveSession.toDomain(): List<ChargeSave> {
    // The date must be ISO local date-time text; if it is not, parse throws and the whole saving
    // response fails to map.
    val date = LocalDateTime.parse(date)
    return listOfNotNull(
        cost?.let { ChargeSave(date, ConsumptionUnit.COST, it) },
        ChargeSave(date, ConsumptionUnit.CO2, co2),
    )
}
