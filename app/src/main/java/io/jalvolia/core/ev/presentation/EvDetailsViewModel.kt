/*
 * Holds the state of one electric vehicle's detail screen: its details, a charge button state, its
 * smart-charge settings and its savings insights. Each is a read-only StateFlow backed by a
 * private MutableStateFlow. setVehicleId resets the three Outcome flows to Loading and refetches
 * each on a background coroutine, and the vehicle fetch also sets the button state. The charging
 * and smart-charge calls change the flows at once, then roll back or refetch when the use case
 * answers. Every call except setVehicleId works on the stored id, so that id should be set first.
 */
package io.jalvolia.core.ev.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.ev.domain.ChangeEvChargingUseCase
import io.jalvolia.core.ev.domain.GetEVsUseCase
import io.jalvolia.core.ev.domain.GetEvDetailUseCase
import io.jalvolia.core.ev.domain.GetSmartChargeSavingUseCase
import io.jalvolia.core.ev.domain.RemoveEvUseCase
import io.jalvolia.core.ev.domain.SmartChargeConfigUseCase
import io.jalvolia.core.ev.domain.model.SmartChargeCombinedConfig
import io.jalvolia.core.ev.domain.model.Vehicle
import io.jalvolia.core.ev.domain.model.VehicleDetail
import io.jalvolia.core.ev.domain.model.toTitle
import io.jalvolia.core.ev.presentation.SmartChargeButtonStatus.CHARGING
import io.jalvolia.core.ev.presentation.SmartChargeButtonStatus.DISABLED
import io.jalvolia.core.ev.presentation.SmartChargeButtonStatus.NOT_CHARGING
import io.jalvolia.core.ui_components.Outcome
import io.jalvolia.core.ui_components.Outcome.Error
import io.jalvolia.core.ui_components.Outcome.Loading
import io.jalvolia.core.ui_components.Outcome.Success
import io.jalvolia.core.utilities.extensions.onDefault
import io.jalvolia.core.utilities.extensions.onIO
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class EvDetailsViewModel @Inject constructor(
    getEVsUseCase: GetEVsUseCase,
    private val getEvDetailsUseCase: GetEvDetailUseCase,
    private val changeEvChargingUseCase: ChangeEvChargingUseCase,
    private val removeEvUseCase: RemoveEvUseCase,
    private val smartChargeConfigUseCase: SmartChargeConfigUseCase,
    private val getSmartChargeInsights: GetSmartChargeSavingUseCase,
) : ViewModel() {

    interface VendorConnectionListener {
        fun vendorConnectionRemoved()
    }

    companion object {
        /**
         * Sentinel for "no vehicle chosen"; any fetch made with it emits an Error and does not
         * call a use case.
         */
        const val NO_VEHICLE_ID = -1
    }


    /**
     * Passed into the insights conversion; it gives minute-precision text with a 24-hour clock.
     */
    private val savingsDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    private val _vehicle: MutableStateFlow<Outcome<VehicleDetail>> = MutableStateFlow(Loading)
    private val _chargingButtonStatus = MutableStateFlow(DISABLED)
    /**
     * Internal rather than private, so other code in the module can write this flow directly.
     */
    internal val _smartChargeConfig = MutableStateFlow<Outcome<SmartChargeCombinedConfig>>(Loading)
    private val _smartChargeInsights = MutableStateFlow<Outcome<Pair<ChargeInsightsCardData, ChargeInsightsCardData>>>(Loading)


    /**
     * Starts at the sentinel, so calling setVehicleId with NO_VEHICLE_ID first is a no-op and all
     * flows stay Loading.
     */
    private var vehicleId: Int = NO_VEHICLE_ID

    val vehicle: StateFlow<Outcome<VehicleDetail>> = _vehicle
    /**
     * Read once at construction; it is a plain list, not a flow, so later changes to the vehicles
     * are not reflected.
     */
    val vehicles: List<Vehicle> = getEVsUseCase()
    val chargingButtonStatus: StateFlow<SmartChargeButtonStatus> = _chargingButtonStatus
    val smartChargeConfig: StateFlow<Outcome<SmartChargeCombinedConfig>> = _smartChargeConfig
    val smartChargeInsights: StateFlow<Outcome<Pair<ChargeInsightsCardData, ChargeInsightsCardData>>> =
        _smartChargeInsights


    fun currentVehicleId() = vehicleId

    /**
     * Returns an empty string while the vehicle is Loading or has failed.
     */
    fun currentVendorModel() = _vehicle.value.let { vehicle -> if (vehicle is Success) vehicle.data.toTitle() else "" }

    fun setVehicleId(vehicleId: Int) {
        // Setting the same id again does nothing, so this call cannot be used to force a refresh.
        if (this.vehicleId != vehicleId) {
            this.vehicleId = vehicleId
            // Three separate coroutines, so the flows resolve independently and in any order. Each
            // one emits Loading first so the screen drops the previous vehicle's data.
            onDefault {
                _vehicle.emit(Loading)
                reFetchVehicleData()
            }
            onDefault {
                _smartChargeConfig.emit(Loading)
                reFetchSmartChargeConfig()
            }
            onDefault {
                _smartChargeInsights.emit(Loading)
                reFetchSmartChargeInsights()
            }

        }
    }

    private fun reFetchVehicleData() {
        onIO {
            // vehicleId is read when the IO coroutine runs, not when it was scheduled, so a quick
            // id change fetches the newer vehicle.
            val vehicleDetail = if (vehicleId == NO_VEHICLE_ID) Error(IllegalArgumentException("No vehicle Id"))
            else getEvDetailsUseCase(vehicleId).fold(
                onSuccess = { vehicleDetail -> Success(vehicleDetail) },
                onFailure = { error -> Error(error) }
            )
            _vehicle.emit(vehicleDetail)
            // Every vehicle result also sets the button. For example, an Error gives DISABLED, and
            // a Success with isCharging true gives CHARGING.
            updateChargeButtonStatus(vehicleDetail)
        }
    }

    private fun reFetchSmartChargeConfig() {
        onIO {
            val config = if (vehicleId == NO_VEHICLE_ID) Error(IllegalArgumentException("No vehicle Id"))
            else smartChargeConfigUseCase.getVehicleConf(vehicleId).fold(
                onSuccess = { config -> Success(config) },
                onFailure = { error -> Error(error) }
            )
            _smartChargeConfig.emit(config)
        }
    }

    private fun reFetchSmartChargeInsights() {
        onIO {
            val insights = if (vehicleId == NO_VEHICLE_ID) Error(IllegalArgumentException("No vehicle Id"))
            else getSmartChargeInsights(vehicleId).fold(
                onSuccess = { chargeInsights ->
                    Success(chargeInsights.toChargeInsightsCardData(savingsDateFormat))
                },
                onFailure = { error -> Error(error) }
            )
            _smartChargeInsights.emit(insights)
        }
    }

    private suspend fun updateChargeButtonStatus(vehicle: Outcome<VehicleDetail>) {
        vehicle.let {
            when (it) {
                is Error -> DISABLED
                Loading -> DISABLED
                is Success -> if (it.data.isCharging) CHARGING else NOT_CHARGING
            }
        }.also { _chargingButtonStatus.emit(it) }
    }

    fun charge(startCharge: Boolean) {
        onIO {
            // Saved so a failed request can restore it. If the status was NOT_CHARGING and a start
            // request fails, it returns to NOT_CHARGING; if the request succeeds, it becomes
            // CHARGING.
            val currentStatus = _chargingButtonStatus.value
            // The button is disabled while the request is in flight.
            _chargingButtonStatus.emit(DISABLED)
            changeEvChargingUseCase(startCharge, vehicleId).apply {
                _chargingButtonStatus.emit(
                    if (isSuccess) {
                        if (startCharge) CHARGING else NOT_CHARGING
                    } else currentStatus
                )
            }
            // The refetch then replaces the assumed status with the vehicle's reported isCharging,
            // which can differ from the value emitted above.
            reFetchVehicleData()
        }
    }

    /**
     * Captures the current value before clearing it. Only a loaded vehicle is removed, using its
     * own id rather than vehicleId, and the listener runs after removeEvUseCase returns; its
     * result is not checked.
     */
    fun removeCurrentVehicle(listener: VendorConnectionListener) {
        val vehicle = _vehicle.value
        // Loading is emitted even when nothing gets removed.
        onDefault { _vehicle.emit(Loading) }
        if (vehicle is Success) {
            onIO {
                removeEvUseCase(vehicle.data.id)
                listener.vendorConnectionRemoved()
            }
        }
    }


    /**
     * Each setter goes through patchSmartCharge, so it has no effect until the config has loaded
     * successfully.
     */
    fun enableSmartCharge(enable: Boolean) = patchSmartCharge { it.copy(smartChargeEnabled = enable) }

    fun setWeekdayTime(hourOfDay: Int, minute: Int) = patchSmartCharge { it.copy(weekDayHour = hourOfDay, weekDayMinute = minute) }
    fun setWeekendTime(hourOfDay: Int, minute: Int) = patchSmartCharge { it.copy(weekEndHour = hourOfDay, weekEndMinute = minute) }
    fun setBatteryLevels(safetyLevel: Int, maxLevel: Int) =
        patchSmartCharge { it.copy(safetyLevel = safetyLevel, maxLevel = maxLevel) }


    // Shows the new config right away and restores the previous one if saving it fails.
    private fun patchSmartCharge(mapper: (SmartChargeCombinedConfig) -> SmartChargeCombinedConfig) {
        // If the config is Loading or Error, the edit is dropped without notice.
        val currentSmartCharge = smartChargeConfig.value
        if (currentSmartCharge is Success) {
            val updatedSmartCharge = mapper(currentSmartCharge.data)
            onDefault { _smartChargeConfig.emit(Success(updatedSmartCharge)) }
            onIO {
                smartChargeConfigUseCase.updateVehicleConf(vehicleId, updatedSmartCharge)
                    .onFailure {
                        // Restores the snapshot taken before this edit, which also overwrites any
                        // later edit made while the save was running.
                        onDefault { _smartChargeConfig.emit(currentSmartCharge) }
                    }
            }
        }
    }


}
