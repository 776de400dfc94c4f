/*
 * Serves canned electric-vehicle data in place of network calls and keeps a small in-memory state,
 * so later calls reflect earlier ones. Two vehicle records seed the vehicle list, a charging-flag
 * map and a smart-charging configuration map, all keyed by vehicle ids 1 and 2. Deleting a vendor
 * connection shrinks the vehicle list, after which getVehicle fails for the removed ids. Start,
 * stop and put calls rewrite the maps that getVehicle and getSmartChargingConfigurations read.
 * Calls that change state, plus getVehicle and getSmartChargingConfigurations, suspend for a fixed
 * delay; the other calls return at once.
 */
package io.jalvolia.core.ev.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.jalvolia.eliqmodels.common.ErrorCode
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.remote.auth.Ticket
import io.jalvolia.network.service.remote.error.ApiError
import io.jalvolia.network.service.remote.user.AvailableVendorsResponse
import io.jalvolia.network.service.remote.user.ChargeSaveSession
import io.jalvolia.network.service.remote.user.ChargingResponse
import io.jalvolia.network.service.remote.user.SmartChargeSavingResponse
import io.jalvolia.network.service.remote.user.SmartChargingConfigurationResponse
import io.jalvolia.network.service.remote.user.VehicleDetailResponse
import io.jalvolia.network.service.remote.user.VehicleLocationResponse
import io.jalvolia.network.service.remote.user.VehicleResponse
import io.jalvolia.network.service.remote.user.VendorAuthUrlResponse
import kotlin.random.Random
import kotlinx.coroutines.delay

class EvDataSourceMock : BaseDataSource(), EvDataSource {

    /**
     * Seeded from the clock, so each instance produces a different sequence of battery levels in
     * getVehicle.
     */
    private val rng = Random(System.currentTimeMillis())

    // Simulated response latency in milliseconds
    private val delayResponse: Long = 500

    /**
     * Returned unchanged by getAvailableVendors whatever the userId; these vendor ids have no link
     * to the vehicle ids below.
     */
    private val availableVendors: List<AvailableVendorsResponse> = mutableListOf(
        AvailableVendorsResponse(7, "bmw"),
        AvailableVendorsResponse(8, "tesla"),
        AvailableVendorsResponse(9, "volkswagen")
    )

    private var mockVehicleTesla: VehicleResponse = VehicleResponse(
        1,
        "1a",
        "Red car",
        "X",
        "Tesla",
        99,
        "2022-05-10"
    )

    private var mockVehicleBmw: VehicleResponse = VehicleResponse(
        2,
        "2b",
        "Yellow car",
        "i3",
        "BMW",
        100,
        "2022-05-11"
    )

    /**
     * Parsed once at construction; both entries belong to vehicle id 1 and split the week into a
     * weekday schedule and a weekend schedule with different deadlines.
     */
    private var smartChargeConfTesla: List<SmartChargingConfigurationResponse> = Gson().fromJson("""[
    {
        "user_id": 0,
        "vehicle_id": 1,
        "location_id": 0,
        "max_charge_limit": 80,
        "min_charge_limit": 20,
        "week_days": ["mon","tue","wed","thu","fri"],
        "charge_optimized_by": "co2",
        "deadline": "07:00:00",
        "is_enabled": true
    },
    {
        "user_id": 0,
        "vehicle_id": 1,
        "location_id": 0,
        "max_charge_limit": 80,
        "min_charge_limit": 20,
        "week_days": ["sat", "sun"],
        "charge_optimized_by": "co2",
        "deadline": "08:30:00",
        "is_enabled": true
    }
]    """, object : TypeToken<List<SmartChargingConfigurationResponse>>() {}.type)

    /**
     * Empty, so the second vehicle starts with no smart-charging schedule.
     */
    private var smartChargeConfBmw: List<SmartChargingConfigurationResponse> = mutableListOf()

    /**
     * Starts with the two vehicle ids, but startCharging and stopCharging add an entry for any
     * other id they are given.
     */
    private val chargingMap = mutableMapOf(
        mockVehicleTesla.id to true,
        mockVehicleBmw.id to false
    )

    /**
     * Holds only ids 1 and 2 at first; getValue on any other id throws NoSuchElementException
     * until putSmartChargingConfigurations stores a list for it.
     */
    private val smartChargeConfigMap = mutableMapOf(
        mockVehicleTesla.id to smartChargeConfTesla,
        mockVehicleBmw.id to smartChargeConfBmw
    )

    /**
     * Reassigned, not mutated, by deleteVendorConnection; the maps above keep their entries for
     * removed vehicles.
     */
    private var evMockVehicles = listOf(mockVehicleTesla, mockVehicleBmw)

    override suspend fun getAvailableVendors(userId: Int): ApiResult<List<AvailableVendorsResponse>> {
        return ApiResult.Success(availableVendors)
    }

    override suspend fun getVendorAuthUrl(userId: Int, vendorId: Int): ApiResult<VendorAuthUrlResponse> {
        return ApiResult.Success(
            VendorAuthUrlResponse(
                "https://www.kotlinlang.org",
                Ticket(
                    "idStr",
                    "statusStr",
                    ErrorCode("errorCodeStr")
                )
            )
        )
    }

    /**
     * Keeps every vehicle whose vendorConnectionId differs; an id that matches nothing leaves the
     * list unchanged and still reports success.
     */
    override suspend fun deleteVendorConnection(userId: Int, vendorConnectionId: Int): ApiResult<Any> {
        delay(delayResponse)
        evMockVehicles = evMockVehicles.filter {
            it.vendorConnectionId != vendorConnectionId
        }
        return ApiResult.Success(Any())
    }

    override suspend fun getVehicles(userId: Int): ApiResult<List<VehicleResponse>> {
        return ApiResult.Success(evMockVehicles)
    }

    override suspend fun getVehicle(userId: Int, vehicleId: Int): ApiResult<VehicleDetailResponse> {
        delay(delayResponse)
        // A vehicle removed by deleteVendorConnection, or an unknown id, yields an Error instead
        // of a detail record.
        val response = evMockVehicles.find { it.id == vehicleId } ?: return ApiResult.Error("Couldn't find id", ApiError())

        // Copies the list record's fields, reads the charging flag from chargingMap with false as
        // the fallback, and draws a battery value in [10, 90); two calls for id 2 may report 37.2
        // and then 81.9.
        return ApiResult.Success(
            VehicleDetailResponse(
                response.id,
                response.extRef,
                response.model,
                response.vendor,
                true,
                response.addedDate,
                chargingMap[response.id] ?: false,
                rng.nextDouble(10.0, 90.0),
                VehicleLocationResponse(1.0, 10.0),
                "charging"
            )
        )
    }

    override suspend fun startCharging(userId: Int, vehicleId: Int): ApiResult<ChargingResponse> {
        // The flag is set before the delay, so a getVehicle call running during the wait already
        // sees true; the response is true whether or not the id is known.
        chargingMap[vehicleId] = true
        delay(delayResponse)
        return ApiResult.Success(ChargingResponse(true))
    }

    override suspend fun stopCharging(userId: Int, vehicleId: Int): ApiResult<ChargingResponse> {
        // Mirrors startCharging: the flag turns false before the delay, and the response still
        // carries true.
        chargingMap[vehicleId] = false
        delay(delayResponse)
        return ApiResult.Success(ChargingResponse(true))
    }

    override suspend fun getSmartChargingConfigurations(
        userId: Int,
        vehicleId: Int
    ): ApiResult<List<SmartChargingConfigurationResponse>> {
        delay(delayResponse)
        return ApiResult.Success(smartChargeConfigMap.getValue(vehicleId))
    }

    override suspend fun putSmartChargingConfigurations(
        userId: Int,
        vehicleId: Int,
        body: List<SmartChargingConfigurationResponse>
    ): ApiResult<List<SmartChargingConfigurationResponse>> {
        delay(delayResponse)
        // Replaces the whole list for the id, adding an entry for a new id, and returns the list
        // just stored.
        smartChargeConfigMap[vehicleId] = body
        return ApiResult.Success(smartChargeConfigMap.getValue(vehicleId))
    }

    /**
     * Fixed sample data, independent of userId and vehicleId; some sessions have null as their
     * first value.
     */
    override suspend fun getSmartChargeSaving(userId: Int, vehicleId: Int): ApiResult<SmartChargeSavingResponse> {
        return ApiResult.Success(
            SmartChargeSavingResponse(
                ChargeSaveSession(123.456, 4.0, "2019-10-01T00:00:00"),
                ChargeSaveSession(null, 18.0, "2022-08-11T13:57:01"),
                listOf(
                    ChargeSaveSession(null, 18.0, "2022-08-11T13:57:01"),
                    ChargeSaveSession(100.456, 22.0, "2022-08-09T03:57:01"),
                    ChargeSaveSession(23.0, 33.0, "2019-10-01T00:00:00"),
                )
            )
        )
    }
}
