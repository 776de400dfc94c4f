package io.jalvolia.core

import io.jalvolia.utils.MaintenanceCheck

/**
 * Build-time settings of the app.
 */
object Features {

    /**
     * The maintenance window is looked up each time the app comes to the foreground.
     */
    val MAINTENANCE_CHECK: MaintenanceCheck = MaintenanceCheck.OnStart
}
