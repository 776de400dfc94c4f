/*
 * Declares the suspend operations the notifications layer needs from a backend. They register push
 * tokens for a user and on logout, read and update per-location notification settings, and count
 * unread notifications, each wrapped in an ApiResult.
 */
package io.jalvolia.core.notifications.data

import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.notifications.LogoutData
import io.jalvolia.network.service.remote.notifications.NotificationSetting
import io.jalvolia.network.service.remote.notifications.PushTokenData
import io.jalvolia.network.service.remote.notifications.UpdatedNotificationSetting

interface NotificationsDataSource {
    suspend fun registerPushToken(userId: Int, data: PushTokenData): ApiResult<Any>
    suspend fun registerLogOutPushToken(userId: Int, data: LogoutData): ApiResult<Any>
    suspend fun fetchNotificationSettings(locationId: Int): ApiResult<List<NotificationSetting>>
    /**
     * Updates the one setting identified by notificationTypeId at a location and returns the
     * updated setting record.
     */
    suspend fun postUserNotificationSettings(
        locationId: Int,
        notificationTypeId: Int,
        data: NotificationSetting
    ): ApiResult<UpdatedNotificationSetting>

    suspend fun fetchUnreadNotificationsCount(userId: Int): ApiResult<Int>
}
