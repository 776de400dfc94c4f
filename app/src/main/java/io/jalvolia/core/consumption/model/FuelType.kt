/*
 * Maps each fuel type to its display name, spinner icon and top-up icon, and gives the consumption
 * units used by insights; OTHER shows its enum name and has no icon.
 */
package io.jalvolia.core.consumption.model

import io.jalvolia.core.R
import io.jalvolia.core.ui_components.EliqSpinnerItem
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.Common
import io.jalvolia.eliqmodels.translation.Translation

fun FuelType.getNameAndIcon(translation: Common): EliqSpinnerItem {
    return EliqSpinnerItem(text = getName(translation), iconId = getIcon())
}

fun FuelType.getName(translation: Common): String =
    when (this) {
        FuelType.ELECTRICITY -> translation.elec
        FuelType.GAS -> translation.gas
        FuelType.DISTRICT_HEATING -> translation.district_heating
        FuelType.OTHER -> name
    }

fun FuelType.getName(translation: Translation) =
    getName(translation.common)

fun FuelType.getIcon(): Int? =
    when (this) {
        FuelType.ELECTRICITY -> R.drawable.fuel_elec
        FuelType.GAS -> R.drawable.fuel_gas
        FuelType.DISTRICT_HEATING -> R.drawable.fuel_district_heating
        FuelType.OTHER -> null
    }

/**
 * Only electricity and gas have top-up icons; district heating and OTHER throw
 * IllegalStateException, so callers must filter them out first.
 */
fun FuelType.getTopUpIcon(): Int =
    when (this) {
        FuelType.ELECTRICITY -> R.drawable.top_up_elec
        FuelType.GAS -> R.drawable.top_up_gas
        FuelType.DISTRICT_HEATING,
        FuelType.OTHER -> throw IllegalStateException("$this not supported for Top-Up feature.")
    }

/**
 * Returns cost and energy for every fuel type; the receiver does not change the result.
 */
fun FuelType.insightsUnits(): Set<ConsumptionUnit> {
    val type = FuelType.GAS
    return setOf(ConsumptionUnit.COST, ConsumptionUnit.ENERGY)
}
