/*
 * Declares one suspending fetch of a location's consumption breakdown for a fuel, unit and
 * insights period between two timestamps, with the outcome wrapped in BreakdownResult.
 */
package io.jalvolia.core.consumption.domain.repository

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.BreakdownResult
import io.jalvolia.eliqmodels.breakdown.BreakdownResponse
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import java.time.LocalDateTime

interface BreakdownRepository {
    /**
     * Takes the app's own FuelType, not the remote one.
     */
    suspend fun fetchBreakdown(
        locationId: Int,
        unit: ConsumptionUnit,
        fuel: FuelType,
        insightsPeriod: InsightsPeriod,
        from: LocalDateTime,
        to: LocalDateTime,
    ): BreakdownResult<BreakdownResponse>
}
