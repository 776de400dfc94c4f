/*
 * Narrows the combined stream of a fuel's series to its export part, and does no fetching of its
 * own.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Delegates to GetFuelUseCase and keeps only the export series. */
class GetExportedUseCaseImpl @Inject constructor(
    private val fuelUc: GetFuelUseCase,
) : GetExportedUseCase {
    /**
     * replaceNull is passed on as replaceNullWithZero. Every upstream FuelData emission yields an
     * export list, even when only another series changed, because map does not skip equal results.
     */
    override fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean,
    ): Flow<List<ConsumptionDateMap>> = fuelUc(fuelType, unit, resolution, replaceNull).map { it.export }
}
