package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.domain.repository.FuelRepository
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.insightsUnits
import io.jalvolia.core.utilities.extensions.getFuel
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location
import java.time.LocalDate
import javax.inject.Inject

/**
 * Fetches one day of a fuel of [location] at [resolution] (the day insights' high resolution),
 * for each entity and unit the location has, into the fuel tables the charts read.
 */
class FetchFuelByDateUseCase @Inject constructor(
    private val fuelRepo: FuelRepository,
) {
    suspend operator fun invoke(location: Location, fuelType: FuelType, date: LocalDate, resolution: Resolution) {
        val fuel = location.getFuel(fuelType) ?: return
        listOf(
            EntityType.CONSUMPTION to fuel.consumption,
            EntityType.PRODUCTION to fuel.production,
            EntityType.IMPORT to fuel.imported,
            EntityType.EXPORT to fuel.exported,
        ).forEach { (entityType, meta) ->
            meta ?: return@forEach
            (meta.units ?: fuelType.insightsUnits()).forEach { unit ->
                fuelRepo.fetchFuel(location.id, fuelType, entityType, unit, resolution, date.atStartOfDay(), date.plusDays(1).atStartOfDay())
            }
        }
    }
}
