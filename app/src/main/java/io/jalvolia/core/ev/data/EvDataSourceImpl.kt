/*
 * Turns each EliqApi call for vendors, vehicles, charging and smart charging into an ApiResult for
 * callers of EvDataSource. Every method follows the same path: it calls the suspend API with the
 * ids it was given, hands the response to handleResponse, and sends any other thrown error to
 * handleError. Cancellation is rethrown rather than converted, so a cancelled coroutine stops
 * instead of getting a result. The only state is the injected eliqApi, so the calls can be made in
 * any order.
 */
package io.jalvolia.core.ev.data

import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.remote.user.AvailableVendorsResponse
import io.jalvolia.network.service.remote.user.ChargingResponse
import io.jalvolia.network.service.remote.user.SmartChargeSavingResponse
import io.jalvolia.network.service.remote.user.SmartChargingConfigurationResponse
import io.jalvolia.network.service.remote.user.VehicleDetailResponse
import io.jalvolia.network.service.remote.user.VehicleResponse
import io.jalvolia.network.service.remote.user.VendorAuthUrlResponse

import java.util.concurrent.CancellationException

import javax.inject.Inject

/**
 * handleResponse and handleError are the helpers that build the ApiResult. The class adds only the
 * try/catch around each call.
 */
class EvDataSourceImpl @Inject constructor(
    private val eliqApi: EliqApi,
) : BaseDataSource(), EvDataSource {

    /**
     * userId is passed straight to the API without being checked. Any value, including zero or a
     * negative number, reaches the request as it is.
     */
    override suspend fun getAvailableVendors(userId: Int): ApiResult<List<AvailableVendorsResponse>> {
        return try {
            handleResponse(eliqApi.getAvailableVendors(userId))
        } catch (cancellationException: CancellationException) {
            // Coroutine cancellation is signalled with this exception type, and kotlinx's
            // CancellationException is an alias of it. This catch must stay above the Throwable
            // catch. Otherwise handleError would absorb the cancellation and the caller would go
            // on with an error result.
            throw cancellationException
        } catch (throwable: Throwable) {
            // Network, parsing and any other failures end up here. The method therefore returns an
            // ApiResult rather than throwing, except when the coroutine is cancelled.
            handleError(throwable)
        }
    }

    override suspend fun getVendorAuthUrl(userId: Int, vendorId: Int): ApiResult<VendorAuthUrlResponse> {
        return try {
            handleResponse(eliqApi.getVendorAuthUrl(userId, vendorId))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    /**
     * The result type is Any, so callers cannot rely on any particular body shape. They can only
     * tell success from failure.
     */
    override suspend fun deleteVendorConnection(userId: Int, vendorConnectionId: Int): ApiResult<Any> {
        return try {
            handleResponse(eliqApi.deleteVendorConnection(userId, vendorConnectionId))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    override suspend fun getVehicles(userId: Int): ApiResult<List<VehicleResponse>> {
        return try {
            handleResponse(eliqApi.getVehicles(userId))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    override suspend fun getVehicle(userId: Int, vehicleId: Int): ApiResult<VehicleDetailResponse> {
        return try {
            handleResponse(eliqApi.getVehicle(userId, vehicleId))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    /**
     * startCharging and stopCharging differ only in the API call. Both return ChargingResponse
     * through the same wrapping.
     */
    override suspend fun startCharging(userId: Int, vehicleId: Int): ApiResult<ChargingResponse> {
        return try {
            handleResponse(eliqApi.startCharging(userId, vehicleId))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    override suspend fun stopCharging(userId: Int, vehicleId: Int): ApiResult<ChargingResponse> {
        return try {
            handleResponse(eliqApi.stopCharging(userId, vehicleId))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    override suspend fun getSmartChargingConfigurations(
        userId: Int,
        vehicleId: Int,
    ): ApiResult<List<SmartChargingConfigurationResponse>> {
        return try {
            handleResponse(eliqApi.getSmartChargingConfigurations(userId, vehicleId))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    /**
     * The body list goes to the API unchanged. The list that comes back is wrapped as the result,
     * so callers should use it rather than their own input.
     */
    override suspend fun putSmartChargingConfigurations(
        userId: Int,
        vehicleId: Int,
        body: List<SmartChargingConfigurationResponse>,
    ): ApiResult<List<SmartChargingConfigurationResponse>> {
        return try {
            handleResponse(eliqApi.putSmartChargingConfigurations(userId, vehicleId, body))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    /**
     * This uses the same pattern as the others. A failure here affects only this ApiResult and
     * does not affect the other calls.
     */
    override suspend fun getSmartChargeSaving(userId: Int, vehicleId: Int): ApiResult<SmartChargeSavingResponse> {
        return try {
            handleResponse(eliqApi.getSmartChargeSaving(userId, vehicleId))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }
}
