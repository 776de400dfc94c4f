/*
 * Builds a flow of chart series for one fuel type by combining the current location with the fuel
 * data. The transform reruns whenever either source emits, once both have emitted. For cost, the
 * import series is used only when the period's insights tab lists the import feature and the
 * location has import for the fuel. For energy, consumption is preferred when the location has it.
 * Volume uses consumption. Any other unit throws IllegalArgumentException inside the transform,
 * which fails the flow.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabFeaturesUseCase
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.utilities.extensions.hasConsumption
import io.jalvolia.core.utilities.extensions.hasImport
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetConsumptionDynamicUseCaseImpl @Inject constructor(
    private val fuelUc: GetFuelUseCase,
    private val locationRepo: LocationRepository,
    private val getInsightsTabFeaturesUseCase: GetInsightsTabFeaturesUseCase
) : GetConsumptionDynamicUseCase {

    override operator fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean
    ): Flow<List<ConsumptionDateMap>> {
        return combine(
            locationRepo.getCurrentLocationFlow(),
            fuelUc(fuelType, unit, resolution, replaceNull)
        ) { location, data ->
            when (unit) {
                ConsumptionUnit.COST -> {
                    // The feature check runs first, so location.hasImport is consulted only when
                    // import is enabled for the matching period.
                    val hasImport: Boolean =
                        if (hasImportFeature(resolution)) location.hasImport(fuelType) else false
                    if (hasImport) {
                        data.import
                    } else {
                        data.consumption
                    }
                }

                ConsumptionUnit.ENERGY -> {
                    if (location.hasConsumption(fuelType)) {
                        data.consumption
                    } else {
                        data.import
                    }
                }

                ConsumptionUnit.VOLUME -> {
                    data.consumption
                }

                else -> throw IllegalArgumentException("$unit not supported")
            }
        }
    }

    /**
     * Maps a chart resolution to the insights period whose tab features apply. DAY bars belong to
     * a month view and MONTH bars to a year view. Sub-day resolutions, WEEK and MONTH_PLUS belong
     * to the day view. Any other resolution gives an empty list, so import is reported as off.
     */
    private fun hasImportFeature(resolution: Resolution): Boolean {
        val list = when (resolution) {
            Resolution.DAY -> {
                getInsightsTabFeaturesUseCase(InsightsPeriod.MONTH)
            }
            Resolution.MONTH -> {
                getInsightsTabFeaturesUseCase(InsightsPeriod.YEAR)
            }
            Resolution.FOURTH_HOUR,
            Resolution.MONTH_PLUS,
            Resolution.TENTH_HOUR,
            Resolution.WEEK,
            Resolution.HALF_HOUR,
            Resolution.HOUR -> {
                getInsightsTabFeaturesUseCase(InsightsPeriod.DAY)
            }
            else -> emptyList()
        }
        return list.contains(InsightsFeature.IMPORT)
    }
}
