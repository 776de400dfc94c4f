/*
 * Converts a notification into the integer view type used by NotificationsAdapter. The value is
 * the ordinal of its category, but BILL_CREATED, MONTHLY_INSIGHT and CUSTOM become ALL when the
 * source data their layout needs is missing.
 */
@file:JvmName("NotificationsAdapterKt")

package io.jalvolia.core.notifications.adapter

import io.jalvolia.core.utilities.extensions.isNotNull
import io.jalvolia.core.utilities.extensions.multipleNotNull
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories

// Notifications lacking the data their layout needs are shown as ALL.
internal fun Notification.toViewType(): Int {
    // All other categories pass through unchanged.
    val type = when(event.type) {
        NotificationCategories.BILL_CREATED ->
            if (isValidBill()) NotificationCategories.BILL_CREATED else NotificationCategories.ALL
        NotificationCategories.MONTHLY_INSIGHT ->
            if(isValidInsight()) NotificationCategories.MONTHLY_INSIGHT else NotificationCategories.ALL
        NotificationCategories.CUSTOM ->
            if(isValidCustomAction()) NotificationCategories.CUSTOM else NotificationCategories.ALL
        else -> event.type
    }

    // The adapter decodes this ordinal with entries.getOrNull, so both sides use the same enum
    // order.
    return type.ordinal
}

private fun Notification.isValidInsight() = isNotNull(event.source)

/**
 * A bill row requires a source amount.
 */
private fun Notification.isValidBill() = isNotNull(event.source?.amount)

/**
 * A CUSTOM row needs all five values; unlike getActionButtonLabel, this check also requires the
 * payload url. A missing one makes the row ALL.
 */
private fun Notification.isValidCustomAction(): Boolean {
    val action = event.source?.action
    val buttonLabel = event.source?.action_button_label
    val actionPayload = event.source?.action_payload
    val target = event.source?.action_payload?.target
    val url = event.source?.action_payload?.url

    return multipleNotNull(action, buttonLabel, actionPayload, target, url)
}
