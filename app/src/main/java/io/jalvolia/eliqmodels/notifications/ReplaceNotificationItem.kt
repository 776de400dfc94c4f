/*
 * A JSON Patch replace operation whose defaults set /read to true.
 */
package io.jalvolia.eliqmodels.notifications

data class ReplaceNotificationItem(
    val op: String = "replace",
    val path: String = "/read",
    val value: Boolean = true,
)
