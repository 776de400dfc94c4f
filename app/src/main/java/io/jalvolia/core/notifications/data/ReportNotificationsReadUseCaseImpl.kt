/*
 * Marks the given notification ids as read for the current user with one patch request, then asks
 * the notifications repository to refresh its unread count. The work runs in GlobalScope, so
 * invoke returns at once and the request is not tied to any screen's lifecycle.
 */
package io.jalvolia.core.notifications.data

import io.jalvolia.eliqmodels.notifications.ReplaceNotificationItem
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.network.service.EliqApi
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReportNotificationsReadUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val notificationsRepository: NotificationsRepository,
    private val api: EliqApi
) : ReportNotificationsReadUseCase {

    override fun invoke(notifications: Collection<Int>) {
        // An empty collection returns before any coroutine is started.
        if (notifications.isEmpty()) return
        GlobalScope.launch {
            // With no current user id, the coroutine ends without a request or a refresh.
            val userId = userRepository.getCurrentUserId() ?: return@launch
            // The ids are sent as one comma-joined string, e.g. [3, 7] becomes "3,7".
            api.patchUserNotifications(
                userId,
                notifications.joinToString(separator = ","),
                listOf(ReplaceNotificationItem()),
            )
            // This runs only after the patch call returns.
            notificationsRepository.refreshUnreadCount()
        }
    }
}
