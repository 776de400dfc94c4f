/*
 * Picks the NoDataReason that the insights screen shows for a date, where null means something can
 * be drawn. The checks run in a fixed order: future date, loading, unsupported resolution, then
 * missing consumption and production data. The first check that applies decides the result.
 */
package io.jalvolia.core.main_menu.ui.insights

import java.time.LocalDate

fun noDataReason(
    date: LocalDate,
    loading: Boolean,
    supportedResolution: Boolean,
    consumption: LocationDataWrapper,
    production: LocationDataWrapper?,
    forecast: Collection<Any>,
    price: FilterData<Collection<Any>>?,
    now: LocalDate = LocalDate.now()
): NoDataReason? {
    // For future date and price is available return null
    // For future date and price is unavailable return NoDataReason.NoFutureData
    if (date.isAfter(now)) return when {
        noDataReasonCanShowPrice(price) -> null
        else -> NoDataReason.NoFutureData
    }

    // Future dates are judged before this check, so loading never hides NoFutureData.
    if (loading) return null

    if (!supportedResolution) return when {
        noDataReasonCanShowPrice(price) -> null
        else -> NoDataReason.UnsupportedResolution
    }

    if (!(
            consumption is LocationDataWrapper.Data
                ||
            production is LocationDataWrapper.Data
        )) {

        // Price is available
        if (price != null && price.filterOn) return null

        // Forecast is available
        if (forecast.isNotEmpty()) return null

        return NoDataReason.NotEnoughData
    }
    return null
}

/**
 * True only when price exists, its filter is on and it holds at least one entry.
 */
private fun noDataReasonCanShowPrice(data: FilterData<Collection<Any>>?): Boolean =
    data != null && data.filterOn && data.data.isNotEmpty()
