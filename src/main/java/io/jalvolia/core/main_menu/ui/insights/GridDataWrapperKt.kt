@file:JvmName("GridDataWrapperKt")

package io.jalvolia.core.main_menu.ui.insights

/**
 * True if either grid flow is positive, or if production and consumption are both finite and above
 * zero.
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
