package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.PVCard
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.consumption.domain.repository.FuelRepository
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.insightsUnits
import io.jalvolia.core.database.fuel.DistrictHeatingDAO
import io.jalvolia.core.database.fuel.ElectricityDAO
import io.jalvolia.core.database.fuel.GasDAO
import io.jalvolia.core.utilities.extensions.getFuel
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelMetaData
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location
import java.time.LocalDateTime
import javax.inject.Inject

internal class FetchFuelUseCaseImpl @Inject constructor(
    private val fuelRepo: FuelRepository,
    private val appStructureRepo: AppStructureRepository,
    private val electricityDAO: ElectricityDAO,
    private val gasDAO: GasDAO,
    private val districtHeatingDAO: DistrictHeatingDAO
) : FetchFuelUseCase {

    override suspend fun invoke(location: Location, fuelType: FuelType) {
        val fuel = location.getFuel(fuelType)
        // A null fuel or absent entity is skipped without any fetch.
        fuel?.consumption?.let { fetchFuelEntity(it, EntityType.CONSUMPTION, location, fuelType) }
        fuel?.production?.let { fetchFuelEntity(it, EntityType.PRODUCTION, location, fuelType) }
        fuel?.exported?.let { fetchFuelEntity(it, EntityType.EXPORT, location, fuelType) }
        fuel?.imported?.let { fetchFuelEntity(it, EntityType.IMPORT, location, fuelType) }
    }

    private suspend fun fetchFuelEntity(
        fuelMetaData: FuelMetaData,
        entityType: EntityType,
        location: Location,
        fuelType: FuelType
    ) {
        // When metadata lists no units, the fuel type's default insights units are used.
        val units = fuelMetaData.units ?: fuelType.insightsUnits()
        // DAY is kept only when the metadata resolution's order is at most DAY's, and MONTH
        // likewise. A null entry is dropped below.
        val resolutions = fuelMetaData.resolution.let {
            listOf(
                Resolution.DAY.takeIf { _ -> it.order <= Resolution.DAY.order },
                Resolution.MONTH.takeIf { _ -> it.order <= Resolution.MONTH.order }
            )
        }
        val highResolution = when (entityType) {
            EntityType.PRODUCTION -> calcProdHighResolution(location)
            else -> null
        }

        // With no start date, it defaults to the first of the previous month, keeping the current
        // time of day.
        val from = fuelMetaData.from ?: LocalDateTime.now().minusMonths(1).withDayOfMonth(1)

        for (unit in units) {
            for (res in resolutions.filterNotNull()) {
                if (shouldFetch(location.id, unit, res, fuelType, entityType)) {
                    val to = calculateToDate(fuelMetaData, res)
                    fuelRepo.fetchFuel(location.id, fuelType, entityType, unit, res, from, to)
                }
            }
            if (highResolution != null) {
                if (shouldFetch(location.id, unit, highResolution, fuelType, entityType)) {
                    // This window runs from midnight six days ago to this time tomorrow, about
                    // seven days.
                    val start = LocalDateTime.now()
                        .minusDays(6)
                        .withHour(0)
                        .withMinute(0)
                        .withSecond(0)
                    val end = LocalDateTime.now().plusDays(1)

                    fuelRepo.fetchFuel(location.id, fuelType, entityType, unit, highResolution, start, end)
                }
            }
        }
    }

    private fun calcProdHighResolution(location: Location): Resolution? {
        // The finer resolution is read from electricity production metadata whatever fuelType is
        // being fetched. Null means no sub-day fetch.
        val resolution = location.fuels?.electricity?.production?.resolution ?: return null

        val hasUsagePvCard = appStructureRepo.pVCards.contains(PVCard.USAGE)

        return when {
            // A finer check runs first, so TENTH_HOUR wins when both apply. Both need the USAGE PV
            // card.
            hasUsagePvCard && resolution.order <= Resolution.TENTH_HOUR.order -> Resolution.TENTH_HOUR
            hasUsagePvCard && resolution.order <= Resolution.FOURTH_HOUR.order -> Resolution.FOURTH_HOUR
            else -> null
        }
    }

    private fun calculateToDate(fuelMetaData: FuelMetaData, resolution: Resolution): LocalDateTime {
        val to = fuelMetaData.to ?: LocalDateTime.now()
        return if (resolution == Resolution.MONTH) {
            // Rounds up to the first of the following month, so a mid-month end still covers that
            // whole month.
            to.plusMonths(1).withDayOfMonth(1)

        } else {
            to.plusDays(1)
        }
    }

    private fun shouldFetch(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fuelType: FuelType,
        entityType: EntityType
    ): Boolean {
        return when (fuelType) {
            // Fetches only when no local rows exist for this combination, so cached data is never
            // refreshed here. Other fuel types always fetch.
            FuelType.ELECTRICITY -> electricityDAO.getElectricityList(locationId, unit, resolution, entityType).isEmpty()
            FuelType.DISTRICT_HEATING -> districtHeatingDAO.getDistrictHeatingList(locationId, unit, resolution, entityType).isEmpty()
            FuelType.GAS -> gasDAO.getGasList(locationId, unit, resolution, entityType).isEmpty()
            else -> true
        }
    }
}
