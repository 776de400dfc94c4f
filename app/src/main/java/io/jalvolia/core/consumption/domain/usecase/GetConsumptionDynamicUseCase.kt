/*
 * Declares how consumption series are requested by fuel type, unit and resolution as a Flow of
 * date-keyed maps. A deprecated overload accepts a resolution selector instead.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Returns consumption over time data matching the [resolution] and [fuelType],
 * calculated for the given [unit].
 */
interface GetConsumptionDynamicUseCase {
   operator fun invoke(
      fuelType: FuelType,
      unit: ConsumptionUnit,
      resolution: Resolution,
      replaceNull: Boolean = false,
   ): Flow<List<ConsumptionDateMap>>

   /**
    * The selector is asked only about the CONSUMPTION entity type. A null answer yields a flow
    * emitting one empty list instead of delegating.
    */
   @Deprecated("use invoke with single resolution.")
   operator fun invoke(
      fuelType: FuelType,
      unit: ConsumptionUnit,
      resolution: (EntityType) -> Resolution?,
      replaceNull: Boolean = false,
   ): Flow<List<ConsumptionDateMap>> = resolution(EntityType.CONSUMPTION)?.let { invoke(fuelType, unit, it, replaceNull) } ?: flowOf(emptyList())
}
