package io.jalvolia.eliqmodels.notifications

/**
 * One notification of the user's inbox. The id is also the paging cursor of the notifications
 * endpoint.
 */
data class Notification(
    val id: Int,
    val header: String?,
    val content: String?,
    val created_date: String,
    val read: Boolean,
    val event: Event,
)
