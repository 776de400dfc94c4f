/*
 * Picks one Resolution for the current location by mapping each supported fuel type to its fuel
 * entry, resolving a resolution per fuel and keeping the highest order below 4. HALF_HOUR is
 * returned when there is no location or no fuel qualifies, and it is also the per-fuel minimum.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.utilities.extensions.supportedFuelTypes
import io.jalvolia.eliqmodels.fuel.Fuel
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location
import javax.inject.Inject

class GetHighResolutionUseCaseImpl @Inject constructor(val locationRepo: LocationRepository, val getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase) :
    GetHighResolutionUseCase {
    /**
     * HALF_HOUR serves both as the fallback result and as the lowest order any single fuel can
     * yield.
     */
    private val defaultResolution = Resolution.HALF_HOUR

    override operator fun invoke(): Resolution {
        //default in case of no location
        val location: Location = locationRepo.getLocation() ?: return defaultResolution

        // Import resolution is used only when the DAY tab config lists the IMPORT feature.
        val dayPeriodConfig = getInsightsTabConfigUseCase(InsightsPeriod.DAY)
        // The tab config is read on each call, so a change to the DAY features affects the next
        // invocation.
        val useImportResolution = InsightsFeature.IMPORT in dayPeriodConfig.features

        val resolutionOrder = location.supportedFuelTypes
            .mapNotNull {
                when (it) {
                    FuelType.ELECTRICITY -> location.fuels?.electricity
                    FuelType.GAS -> location.fuels?.gas
                    FuelType.DISTRICT_HEATING -> location.fuels?.districtHeating
                    // OTHER has no fuel entry, so it adds no resolution.
                    FuelType.OTHER -> null
                }
            }
            .map { resolutionForFuel(it, useImportResolution) }
            .filter { it.order < 4 }
            .maxByOrNull { it.order }

        // Null here means every fuel was absent or filtered out.
        return resolutionOrder ?: defaultResolution
    }

    private fun resolutionForFuel(fuel: Fuel, useImportResolution: Boolean): Resolution {
        val importResolution = fuel.imported?.resolution
        val consumptionResolution = fuel.consumption?.resolution

        // Import is taken only when the flag is set and the fuel has an imported resolution; with
        // neither import nor consumption resolution present, HALF_HOUR is used.
        val selectedResolution = if (useImportResolution && importResolution != null) {
            importResolution
        } else {
            consumptionResolution ?: defaultResolution
        }

        // Clamps so the result never has a lower order than HALF_HOUR.
        return if (selectedResolution.order < defaultResolution.order) {
            defaultResolution
        } else {
            selectedResolution
        }
    }
}
