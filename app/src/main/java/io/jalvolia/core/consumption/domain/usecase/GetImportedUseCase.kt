/*
 * Declares a use case for imported consumption series as a flow of date-keyed lists. The second
 * overload asks a caller-supplied function for the IMPORT resolution and passes it to the first,
 * so implementers write only the fixed-resolution form.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface GetImportedUseCase {
    operator fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        replaceNull: Boolean = false,
    ): Flow<List<ConsumptionDateMap>>

    operator fun invoke(
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: (EntityType) -> Resolution?,
        replaceNull: Boolean = false,
    ): Flow<List<ConsumptionDateMap>> {
        // A null resolution skips the first overload, and the flow emits one empty list.
        return resolution(EntityType.IMPORT)
            ?.let { invoke(fuelType, unit, it, replaceNull) }
            ?: flowOf(emptyList())
    }
}
