package io.jalvolia.core.services

/**
 * What a push notification's tracking payload ("obj") says about it.
 */
data class NotificationTrackingData(
    val type: String,
    val title: String,
    val created: String,
)
