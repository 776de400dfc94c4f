package io.jalvolia.core.notifications.data

import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.map
import io.jalvolia.network.service.remote.notifications.LogoutData
import io.jalvolia.network.service.remote.notifications.NotificationSetting
import io.jalvolia.network.service.remote.notifications.PushTokenData
import io.jalvolia.network.service.remote.notifications.UpdatedNotificationSetting

import java.util.concurrent.CancellationException

import javax.inject.Inject

class NotificationsDataSourceImpl @Inject constructor(
    private val service: EliqApi
) : BaseDataSource(), NotificationsDataSource {

    override suspend fun fetchUnreadNotificationsCount(userId: Int): ApiResult<Int> {
        val result = try {
            handleResponse(service.getUnreadNotificationCount(userId))
        } catch (e: CancellationException) {
            // Cancellation must propagate to the calling coroutine
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        return result.map { it.unread }
    }

    override suspend fun fetchNotificationSettings(locationId: Int): ApiResult<List<NotificationSetting>> =
        try {
            handleResponse(service.getUserNotificationSettings(locationId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }

    override suspend fun postUserNotificationSettings(
        locationId: Int,
        notificationTypeId: Int,
        data: NotificationSetting
    ): ApiResult<UpdatedNotificationSetting> =
        try {
            handleResponse(service.putUserNotificationSettings(locationId, notificationTypeId, data))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }

    override suspend fun registerPushToken(userId: Int, data: PushTokenData): ApiResult<Any> =
        try {
            handleResponse(service.registerPushToken(userId, data))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }

    override suspend fun registerLogOutPushToken(userId: Int, data: LogoutData): ApiResult<Any> =
        try {
            handleResponse(service.registerLogout(userId, data))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
}
