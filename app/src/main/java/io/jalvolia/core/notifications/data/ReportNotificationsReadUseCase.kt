/*
 * Contract for reporting notification ids as read, receiving newly displayed ids.
 */
package io.jalvolia.core.notifications.data

interface ReportNotificationsReadUseCase {
    operator fun invoke(notifications: Collection<Int>)
}
