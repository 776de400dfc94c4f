package io.jalvolia.utils

/**
 * When the app looks up the maintenance window of its client.
 */
sealed class MaintenanceCheck {

    /** Never: the app does not check for maintenance. */
    data object Disabled : MaintenanceCheck()

    /** Once each time the app starts or returns to the foreground. */
    data object OnStart : MaintenanceCheck()

    /** While in the foreground, again [interval] seconds after each look-up. */
    data class Periodically(val interval: Long) : MaintenanceCheck()
}
