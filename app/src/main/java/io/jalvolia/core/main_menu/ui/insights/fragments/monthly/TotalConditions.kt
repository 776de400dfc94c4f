package io.jalvolia.core.main_menu.ui.insights.fragments.monthly

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.utilities.extensions.getFuel
import io.jalvolia.eliqmodels.location.FuelSource
import io.jalvolia.eliqmodels.location.Location

/** Whether the fuel of the location has a production or an export series to total. */
internal fun hasProductionOrExport(location: Location, fuel: FuelType): Boolean =
    location.getFuel(fuel)?.let { it.production != null || it.exported != null } ?: false

/** Whether the fuel's consumption is estimated rather than metered (a load curve or PV disaggregation). */
internal fun isEstimated(location: Location, fuel: FuelType): Boolean =
    location.getFuel(fuel)?.consumption?.source.let { it == FuelSource.LOAD_CURVE_ESTIMATION || it == FuelSource.PV_DISAGG }
