/*
 * Holds one period's production, consumption, export and import totals with their unit, and
 * decides whether they are worth showing.
 */
@file:JvmName("GridDataWrapperKt")

package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

/** The grid card's totals of one period: what the home produced, used, sent to and took from the grid. */
data class GridDataWrapper(
    val production: Double,
    val consumption: Double,
    val exported: Double,
    val imported: Double,
    val unit: ConsumptionUnit,
) {
    val isValid: Boolean get() = isValid(production, consumption, exported, imported)

    companion object {
        // NaN production and consumption with zero grid flows make isValid false.
        fun invalid(unit: ConsumptionUnit) = GridDataWrapper(Double.NaN, Double.NaN, 0.0, 0.0, unit)
    }
}

/**
 * Returns true when production and consumption are both finite and above zero, or when either grid
 * flow is above zero; for example, production 0, consumption 5 and imported 2 is valid through the
 * import.
 */
private fun isValid(
    production: Double,
    consumption: Double,
    toGrid: Double,
    fromGrid: Double,
): Boolean {
   return if (consumption.isFinite() && production.isFinite()) {
       if (production > 0.0 && consumption > 0.0) {
           true
       } else {
           if (toGrid > 0 || fromGrid > 0) {
               true
           } else {
               production > 0.0 && consumption > 0.0
           }
       }
   } else {
       toGrid > 0 || fromGrid > 0
   }
}
