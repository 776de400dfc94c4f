/*
 * Declares the export-series use case. A default overload takes a per-entity resolution lookup,
 * asks it for the EXPORT entity and delegates to the fixed-resolution overload.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface GetExportedUseCase {
    operator fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean = false
    ): Flow<List<ConsumptionDateMap>>

    operator fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: (EntityType) -> Resolution?,
        replaceNull: Boolean = false
    ): Flow<List<ConsumptionDateMap>> {
        // If the lookup gives null for EXPORT, the elvis returns a flow of one empty list at once
        // and the other overload is never called.
        return invoke(
            fuelType = fuelType,
            unit = unit,
            resolution = resolution.invoke(EntityType.EXPORT) ?: return flowOf(emptyList()),
            replaceNull = replaceNull
        )
    }
}
