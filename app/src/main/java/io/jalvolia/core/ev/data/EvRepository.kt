/*
 * Offers the same EV operations as EvDataSource, but in domain models wrapped in Kotlin Result.
 * The one exception is the vehicle list, which is published as state rather than returned.
 */
package io.jalvolia.core.ev.data

import io.jalvolia.core.ev.domain.model.SmartChargeConfig
import io.jalvolia.core.ev.domain.model.SmartChargingSaving
import io.jalvolia.core.ev.domain.model.Vehicle
import io.jalvolia.core.ev.domain.model.VehicleDetail
import io.jalvolia.core.ev.domain.model.Vendor
import io.jalvolia.core.ev.domain.model.VendorAuthUrl
import io.jalvolia.core.ui_components.Outcome
import kotlinx.coroutines.flow.StateFlow

interface EvRepository {
    /**
     * Holds the latest vehicle list as an Outcome; GetEVsUseCaseImpl reads its current value
     * without suspending.
     */
    val vehiclesFlow: StateFlow<Outcome<List<Vehicle>>>
    suspend fun getVendors(userId: Int): Result<List<Vendor>>
    suspend fun getVendorAuthUrl(userId: Int, vendorId: Int): Result<VendorAuthUrl>
    suspend fun deleteVendorConnection(userId: Int, vendorConnectionId: Int): Result<Any>
    /**
     * Returns nothing; its outcome reaches callers only through vehiclesFlow.
     */
    suspend fun updateVehicles(userId: Int)
    suspend fun getVehicle(userId: Int, vehicleId: Int): Result<VehicleDetail>
    /**
     * The raw ChargingResponse is reduced to a Boolean here, as it is for stopCharging.
     */
    suspend fun startCharging(userId: Int, vehicleId: Int): Result<Boolean>
    suspend fun stopCharging(userId: Int, vehicleId: Int): Result<Boolean>
    suspend fun getSmartChargingConfigurations(userId: Int, vehicleId: Int): Result<List<SmartChargeConfig>>
    suspend fun putSmartChargingConfigurations(userId: Int, vehicleId: Int, body: List<SmartChargeConfig>): Result<List<SmartChargeConfig>>
    suspend fun getSmartChargeSaving(userId: Int, vehicleId: Int): Result<SmartChargingSaving>
}
