/*
 * Computes the month-to-month change by summing the current location's daily consumption over two
 * spans: this month to date, and the same days one month earlier. Both sums are then passed to
 * Utilities.getPercentChange.
 */
package io.jalvolia.core.main_menu.ui.home.cards.consumption

import io.jalvolia.core.consumption.data.LocationsDataSource
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.network.service.ApiResult
import java.time.LocalDate
import javax.inject.Inject

/**
 * The change in percent of this month's consumption so far against the same days of last month;
 * null when either period has no data.
 */
class GetMonthToMonthComparisonUseCase @Inject constructor(
    private val locationUc: GetLocationUseCase,
    private val dataSource: LocationsDataSource,
) {
    suspend operator fun invoke(fuel: FuelType, unit: ConsumptionUnit): Long? {
        val locationId = locationUc.getCurrentLocation()?.id ?: return null
        val today = LocalDate.now()
        val thisMonth = sum(locationId, fuel, unit, today.withDayOfMonth(1)..today) ?: return null
        val lastMonthStart = today.minusMonths(1).withDayOfMonth(1)
        // minusMonths clamps to the month's last day: on the 31st after a 30-day month, last month
        // runs from the 1st to the 30th.
        val lastMonth = sum(locationId, fuel, unit, lastMonthStart..today.minusMonths(1)) ?: return null
        // A zero last month gives null instead of a change.
        return if (lastMonth > 0.0) Utilities.getPercentChange(lastMonth, thisMonth) else null
    }

    /**
     * Any non-Success result, or a response with only null days, gives null rather than zero.
     */
    private suspend fun sum(locationId: Int, fuel: FuelType, unit: ConsumptionUnit, days: ClosedRange<LocalDate>): Double? =
        when (val result = dataSource.getLocationConsumption(locationId, fuel.toRemote(), unit, Resolution.DAY, days)) {
            is ApiResult.Success -> result.data.data.filterNotNull().takeIf { it.isNotEmpty() }?.sum()
            else -> null
        }
}
