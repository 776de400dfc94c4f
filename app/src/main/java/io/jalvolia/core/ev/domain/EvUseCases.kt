/*
 * Declares the EV actions the UI calls, one small interface each, with implementations for some of
 * them. The implementations look up the current user through UserRepository and pass that id to
 * EvRepository. A missing user becomes a failed Result holding IllegalArgumentException.
 * GetEVsUseCaseImpl is the exception: it only reads the repository's current vehicle state.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.ev.domain.model.SmartChargeCombinedConfig
import io.jalvolia.core.ev.domain.model.SmartChargingSaving
import io.jalvolia.core.ev.domain.model.Vehicle
import io.jalvolia.core.ev.domain.model.Vendor
import io.jalvolia.core.ev.domain.model.VendorAuthUrl
import io.jalvolia.core.ui_components.Outcome
import io.jalvolia.core.user.domain.UserRepository
import javax.inject.Inject

/** The user's vehicles as last fetched (none while they load or failed). */
interface GetEVsUseCase {
    operator fun invoke(): List<Vehicle>
}

class GetEVsUseCaseImpl @Inject constructor(private val evRepository: EvRepository) : GetEVsUseCase {
    /**
     * This never starts a fetch, so callers see an empty list until UpdateEvDataUseCase has filled
     * vehiclesFlow.
     */
    override fun invoke(): List<Vehicle> = (evRepository.vehiclesFlow.value as? Outcome.Success)?.data.orEmpty()
}

/** Starts or stops charging a vehicle. */
interface ChangeEvChargingUseCase {
    suspend operator fun invoke(startCharge: Boolean, vehicleId: Int): Result<Boolean>
}

class ChangeEvChargingUseCaseImpl @Inject constructor(
    private val evRepository: EvRepository,
    private val userRepository: UserRepository,
) : ChangeEvChargingUseCase {
    override suspend fun invoke(startCharge: Boolean, vehicleId: Int): Result<Boolean> {
        // With no signed-in user, the call ends here before any network request.
        val userId = userRepository.getCurrentUserId() ?: return Result.failure(IllegalArgumentException("No user Id"))
        // startCharge picks the endpoint: true starts charging and false stops it.
        return if (startCharge) evRepository.startCharging(userId, vehicleId) else evRepository.stopCharging(userId, vehicleId)
    }
}

/** Removes the vendor connection of a vehicle. */
interface RemoveEvUseCase {
    suspend operator fun invoke(vehicleId: Int)
}

/** A vehicle's smart charging, as one weekday and one weekend schedule. */
interface SmartChargeConfigUseCase {
    suspend fun getVehicleConf(vehicleId: Int): Result<SmartChargeCombinedConfig>
    suspend fun updateVehicleConf(vehicleId: Int, newConfig: SmartChargeCombinedConfig): Result<SmartChargeCombinedConfig>
}

interface GetSmartChargeSavingUseCase {
    suspend operator fun invoke(vehicleId: Int): Result<SmartChargingSaving>
}

/** The car makers whose accounts can be connected. */
interface GetAvailableVendorsUseCase {
    suspend operator fun invoke(): Result<List<Vendor>>
}

class GetAvailableVendorsUseCaseImpl @Inject constructor(
    private val evRepository: EvRepository,
    private val userRepository: UserRepository,
) : GetAvailableVendorsUseCase {
    /**
     * A null user id skips the repository and yields the failed Result instead.
     */
    override suspend fun invoke(): Result<List<Vendor>> =
        userRepository.getCurrentUserId()?.let { evRepository.getVendors(it) } ?: Result.failure(IllegalArgumentException("No user Id"))
}

interface GetEvVendorAuthUrlUseCase {
    suspend operator fun invoke(vendorId: Int): Result<VendorAuthUrl>
}
