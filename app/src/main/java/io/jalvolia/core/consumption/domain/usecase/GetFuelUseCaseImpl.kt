/*
 * Builds a stream of fuel data that follows the current location: each non-null location from the
 * location repository is turned into one repository request for the chosen fuel type. Every list
 * the repository emits is split by entity type into four date-keyed series, which are passed to
 * FuelData in the order consumption, production, import, export. When the location changes, the
 * request for the previous location is cancelled and the new one takes over, so only the latest
 * location's data is emitted.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.domain.repository.FuelRepository
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.repository.currentLocationFlow
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelData
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.districtHeatingToDateMapList
import io.jalvolia.core.main_menu.ui.insights.electricityToDateMapList
import io.jalvolia.core.main_menu.ui.insights.gasToDateMapList
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class GetFuelUseCaseImpl @Inject constructor(
    private val fuelRepo: FuelRepository,
    private val locationRepo: LocationRepository,
) : GetFuelUseCase {

    /**
     * The unit is used twice: it goes to the repository request and again to the conversion
     * helpers. The replaceNullWithZero flag only reaches the helpers, where it is passed on as
     * replaceNull.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override operator fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNullWithZero: Boolean,
    ): Flow<FuelData> {
        // Null locations are dropped, so nothing is emitted until a location is known.
        // transformLatest cancels the inner repository flow whenever a new location arrives, so
        // data from an older location can't appear after a newer one.
        return locationRepo.getCurrentLocationFlow().filterNotNull()
            .transformLatest { currentLocation ->
                emitAll(
                    when (fuelType) {
                        FuelType.ELECTRICITY -> getElectricity(currentLocation, unit, resolution, replaceNullWithZero)
                        FuelType.GAS -> getGas(currentLocation, unit, resolution, replaceNullWithZero)
                        FuelType.DISTRICT_HEATING -> getDistrictHeating(currentLocation, unit, resolution, replaceNullWithZero)
                        // This throw runs inside the transform, not when invoke is called. It
                        // reaches the collector only once the first non-null location arrives.
                        FuelType.OTHER -> throw IllegalArgumentException("Can't request fuelType OTHER")
                    }
                )
            }
    }

    /**
     * Maps each list from the repository to exactly one FuelData, so the result emits as often as
     * the repository flow does.
     */
    private suspend fun getElectricity(
        location: Location,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean
    ): Flow<FuelData> {
        return fuelRepo.getElectricity(location.id, unit, resolution)
            .map {
                // The arguments are positional and must keep the order consumption, production,
                // import, export. Entries of any other entity type are left out. For example, a
                // list holding three CONSUMPTION entries and one EXPORT entry gives the PRODUCTION
                // and IMPORT slots the conversion of an empty list.
                FuelData(
                    it.filter { e -> e.entityType == EntityType.CONSUMPTION }
                        .electricityToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.PRODUCTION }
                        .electricityToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.IMPORT }
                        .electricityToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.EXPORT }
                        .electricityToDateMapList(replaceNull, unit),
                )
            }
    }

    /**
     * Follows the same split as the electricity path, but converts with the gas helper.
     */
    private suspend fun getGas(
        location: Location,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean
    ): Flow<FuelData> {
        return fuelRepo.getGas(location.id, unit, resolution)
            .map {
                // Keeps the same positional order as the electricity path, so FuelData slots mean
                // the same thing for every fuel type.
                FuelData(
                    it.filter { e -> e.entityType == EntityType.CONSUMPTION }
                        .gasToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.PRODUCTION }
                        .gasToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.IMPORT }
                        .gasToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.EXPORT }
                        .gasToDateMapList(replaceNull, unit),
                )
            }
    }

    /**
     * Follows the same split again, using the district-heating helper for the conversion.
     */
    private suspend fun getDistrictHeating(
        location: Location,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean
    ): Flow<FuelData> {
        return fuelRepo.getDistrictHeating(location.id, unit, resolution)
            .map {
                // The four filters run over the full list each time, so each entry is checked four
                // times and lands in at most one series.
                FuelData(
                    it.filter { e -> e.entityType == EntityType.CONSUMPTION }
                        .districtHeatingToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.PRODUCTION }
                        .districtHeatingToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.IMPORT }
                        .districtHeatingToDateMapList(replaceNull, unit),
                    it.filter { e -> e.entityType == EntityType.EXPORT }
                        .districtHeatingToDateMapList(replaceNull, unit),
                )
            }
    }
}
