/*
 * Declares the remote calls behind the EV features: vendors, vendor connections, vehicles,
 * charging commands, smart-charging schedules and savings. Each call suspends and returns an
 * ApiResult around a network response type. The mappers in this package turn those types into
 * domain models.
 */
package io.jalvolia.core.ev.data

import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.user.AvailableVendorsResponse
import io.jalvolia.network.service.remote.user.ChargingResponse
import io.jalvolia.network.service.remote.user.SmartChargeSavingResponse
import io.jalvolia.network.service.remote.user.SmartChargingConfigurationResponse
import io.jalvolia.network.service.remote.user.VehicleDetailResponse
import io.jalvolia.network.service.remote.user.VehicleResponse
import io.jalvolia.network.service.remote.user.VendorAuthUrlResponse

/**
 * Each call takes the user id first, and vehicle calls also take the vehicle id.
 */
interface EvDataSource {
    suspend fun getAvailableVendors(userId: Int): ApiResult<List<AvailableVendorsResponse>>
    suspend fun getVendorAuthUrl(userId: Int, vendorId: Int): ApiResult<VendorAuthUrlResponse>
    suspend fun deleteVendorConnection(userId: Int, vendorConnectionId: Int): ApiResult<Any>
    suspend fun getVehicles(userId: Int): ApiResult<List<VehicleResponse>>
    suspend fun getVehicle(userId: Int, vehicleId: Int): ApiResult<VehicleDetailResponse>
    /**
     * Start and stop share ChargingResponse, which EvRepository exposes only as a Boolean result.
     */
    suspend fun startCharging(userId: Int, vehicleId: Int): ApiResult<ChargingResponse>
    suspend fun stopCharging(userId: Int, vehicleId: Int): ApiResult<ChargingResponse>
    suspend fun getSmartChargingConfigurations(userId: Int, vehicleId: Int): ApiResult<List<SmartChargingConfigurationResponse>>
    /**
     * Takes the vehicle's whole list of configurations and returns a list of the same type;
     * SmartChargeConfig.toRemote builds each element.
     */
    suspend fun putSmartChargingConfigurations(userId: Int, vehicleId: Int, body: List<SmartChargingConfigurationResponse>): ApiResult<List<SmartChargingConfigurationResponse>>
    suspend fun getSmartChargeSaving(userId: Int, vehicleId: Int): ApiResult<SmartChargeSavingResponse>
}
