package io.jalvolia.core.ev.data

import io.jalvolia.core.ev.domain.model.SmartChargeConfig
import io.jalvolia.core.ev.domain.model.SmartChargingSaving
import io.jalvolia.core.ev.domain.model.Vehicle
import io.jalvolia.core.ev.domain.model.VehicleDetail
import io.jalvolia.core.ev.domain.model.Vendor
import io.jalvolia.core.ev.domain.model.VendorAuthUrl
import io.jalvolia.core.ui_components.Outcome
import io.jalvolia.network.service.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.IOException
import javax.inject.Inject

class EvRepositoryImpl @Inject constructor(
    private val dataSource: EvDataSource
) : EvRepository {

    /**
     * Holds Loading until updateVehicles completes once. Each later call replaces the held value
     * outright rather than merging lists.
     */
    private val mutVehicles = MutableStateFlow<Outcome<List<Vehicle>>>(Outcome.Loading)
    /**
     * Read-only view of mutVehicles, so only this class can change the vehicle state.
     */
    override val vehiclesFlow: StateFlow<Outcome<List<Vehicle>>> = mutVehicles

    override suspend fun getVendors(userId: Int): Result<List<Vendor>> =
        when(val it = dataSource.getAvailableVendors(userId)) {
            is ApiResult.Success -> Result.success(it.data.map { it.toDomain() })
            is ApiResult.Error -> it.message.buildFailure()
            // An empty body counts as a failure here, with the fixed message "Empty response", as
            // in most methods below.
            ApiResult.SuccessEmpty -> "Empty response".buildFailure()
        }

    override suspend fun getVendorAuthUrl(userId: Int, vendorId: Int): Result<VendorAuthUrl> =
        when(val res = dataSource.getVendorAuthUrl(userId, vendorId)) {
            is ApiResult.Success -> Result.success(res.data.toDomain())
            is ApiResult.Error -> res.message.buildFailure()
            ApiResult.SuccessEmpty -> "Empty response".buildFailure()
        }

    /**
     * The payload is passed through unmapped, which is why the result type is Any.
     */
    override suspend fun deleteVendorConnection(userId: Int, vendorConnectionId: Int): Result<Any> =
        when(val res = dataSource.deleteVendorConnection(userId, vendorConnectionId)) {
            is ApiResult.Success -> Result.success(res.data)
            is ApiResult.Error -> res.message.buildFailure()
            ApiResult.SuccessEmpty -> "Empty response".buildFailure()
        }

    override suspend fun updateVehicles(userId: Int) {
        // The branch is evaluated first and its Outcome is then emitted. Errors therefore reach
        // collectors as a value in the flow, not as a thrown exception.
        mutVehicles.emit(when(val result = dataSource.getVehicles(userId)) {
            is ApiResult.Success -> Outcome.Success(result.data.map { it.toDomain() })
            is ApiResult.Error -> result.message.buildError()
            ApiResult.SuccessEmpty -> "Empty response".buildError()
        })
    }

    override suspend fun getVehicle(userId: Int, vehicleId: Int): Result<VehicleDetail> =
        when(val res = dataSource.getVehicle(userId, vehicleId)) {
            is ApiResult.Success -> Result.success(res.data.toDomain())
            is ApiResult.Error -> res.message.buildFailure()
            ApiResult.SuccessEmpty -> "Empty response".buildFailure()
        }

    override suspend fun startCharging(userId: Int, vehicleId: Int): Result<Boolean> =
        when(val it = dataSource.startCharging(userId, vehicleId)) {
            is ApiResult.Error -> Result.failure(IOException(it.error.message))
            ApiResult.SuccessEmpty -> Result.failure(IOException("emptyResponse"))
            is ApiResult.Success ->
                if(it.data.commandVerified) Result.success(true)
                else Result.failure(IOException("Couldn't verify command"))
        }

    /**
     * Same mapping as startCharging, including the commandVerified check.
     */
    override suspend fun stopCharging(userId: Int, vehicleId: Int): Result<Boolean> =
        when(val it = dataSource.stopCharging(userId, vehicleId)) {
            is ApiResult.Error -> Result.failure(IOException(it.error.message))
            ApiResult.SuccessEmpty -> Result.failure(IOException("emptyResponse"))
            is ApiResult.Success ->
                if(it.data.commandVerified) Result.success(true)
                else Result.failure(IOException("Couldn't verify command"))
        }

    override suspend fun getSmartChargingConfigurations(userId: Int, vehicleId: Int): Result<List<SmartChargeConfig>> =
        when(val it = dataSource.getSmartChargingConfigurations(userId, vehicleId)) {
            is ApiResult.Success -> Result.success(it.data.map { it.toDomain() })
            is ApiResult.Error -> it.message.buildFailure()
            ApiResult.SuccessEmpty -> "Empty response".buildFailure()
        }

    override suspend fun putSmartChargingConfigurations(
        userId: Int,
        vehicleId: Int,
        body: List<SmartChargeConfig>
    ): Result<List<SmartChargeConfig>> = when(val it = dataSource.putSmartChargingConfigurations(userId, vehicleId, body.map { it.toRemote() })) {
        is ApiResult.Success -> Result.success(it.data.map { it.toDomain() })
        is ApiResult.Error -> it.message.buildFailure()
        ApiResult.SuccessEmpty -> "Empty response".buildFailure()
    }

    override suspend fun getSmartChargeSaving(userId: Int, vehicleId: Int): Result<SmartChargingSaving> =
        when(val it = dataSource.getSmartChargeSaving(userId, vehicleId)) {
            is ApiResult.Success -> Result.success(it.data.toDomain())
            is ApiResult.Error -> it.message.buildFailure()
            ApiResult.SuccessEmpty -> "Empty response".buildFailure()
        }

    /**
     * Wraps the message in an IOException inside Outcome.Error for the vehicle flow.
     */
    private fun String.buildError() = Outcome.Error(IOException(this))

    /**
     * The type parameter is inferred from each enclosing method's return type, so one helper
     * serves every Result type.
     */
    private fun <T>String.buildFailure() = Result.failure<T>(IOException(this))
}
