package io.jalvolia.core.notifications.data

import androidx.lifecycle.LiveData

import io.jalvolia.network.service.remote.notifications.NotificationSetting

import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {

    fun getUnreadNotificationCount(): Flow<Int>

    fun refreshUnreadCount()

    fun getNotificationTypes(): List<String>

    suspend fun fetchNotificationSettings(locationId: Int)

    fun getNotificationSettingsLiveData(): LiveData<List<NotificationSetting>>

    fun getNotificationSettings(): List<NotificationSetting>

    suspend fun persistChanges(
        newNotificationSettings: List<NotificationSetting>
    )

    fun registerPushToken()

    fun logOutPushToken()

    fun clearData()
}
