/*
 * Streams the current location's stored similar-homes values for one fuel, unit and resolution as
 * chart points, following location changes.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.insights.toConsumptionDateMapList
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The stored consumption of similar homes for the current location; energy in kWh, as the other series. */
class GetSimilarHomesDataUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    /**
     * Null ids are skipped and flatMapLatest drops the previous location's flow on a switch. Only
     * the data list of each emission is used. ENERGY gets denominator 1000 and every other unit
     * gets 1, which brings energy to kWh as the class note says. FuelType.OTHER throws in
     * toRemote.
     */
    operator fun invoke(fuel: FuelType, unit: ConsumptionUnit, resolution: Resolution): Flow<List<ConsumptionDateMap>> =
        locationRepository.getCurrentLocationIdFlow().filterNotNull().flatMapLatest { locationId ->
            locationRepository.getSimilarHomesData(locationId, fuel.toRemote(), unit, resolution)
        }.map { it.data.toConsumptionDateMapList(denominator = if (unit == ConsumptionUnit.ENERGY) 1000 else 1) }
}
